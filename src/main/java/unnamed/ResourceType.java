/*
 * Eight resource categories, from maps and mods through to translations.
 */
package unnamed;

public enum ResourceType {
    Map,
    Mod,
    GUI,
    Font,
    Audio,
    Texture,
    Character,
    Translation
}
