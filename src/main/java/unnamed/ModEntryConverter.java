/*
 * Maps a mod entry to the file it is written to by handing it to the resolver given at
 * construction; it keeps no other state.
 */
package unnamed;

/** Writes a mod entry through FileTargetResolver.targetForMod. */
public final class ModEntryConverter implements Mapper<Mod, FileTargetResolver.TargetFile> {
    private final FileTargetResolver resolver;

    public ModEntryConverter(FileTargetResolver resolver) {
        this.resolver = resolver;
    }

    @Override
    public FileTargetResolver.TargetFile map(Mod item) {
        return resolver.targetForMod(item);
    }
}
