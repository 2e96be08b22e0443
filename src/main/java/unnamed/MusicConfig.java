package unnamed;

/** FileTargetResolver's name for the font entry (FontItem). */
public interface MusicConfig {
}
