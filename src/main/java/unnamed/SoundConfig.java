package unnamed;

/** FileTargetResolver's name for the audio entry (AudioItem). */
public interface SoundConfig {
}
