package unnamed;

/** FileTargetResolver's name for the character entry (CharacterItem). */
public interface SpriteConfig {
}
