/*
 * Maps a character item to the file it is written to, handing the whole job to the resolver given
 * at construction.
 */
package unnamed;

/** Writes a character entry through FileTargetResolver.targetForCharacter. */
public final class CharacterEntryConverter implements Mapper<CharacterItem, FileTargetResolver.TargetFile> {
    private final FileTargetResolver resolver;

    public CharacterEntryConverter(FileTargetResolver resolver) {
        this.resolver = resolver;
    }

    @Override
    public FileTargetResolver.TargetFile map(CharacterItem item) {
        // Nothing is cached; each call asks the resolver again.
        return resolver.targetForCharacter(item);
    }
}
