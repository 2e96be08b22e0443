package unnamed;

/** FileTargetResolver's name for the mod entry (Mod). */
public interface ItemConfig {
}
