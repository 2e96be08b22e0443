/*
 * Maps a map entry to the file it is written to by handing it to the resolver given at
 * construction; it keeps no other state.
 */
package unnamed;

/** Writes a map entry through FileTargetResolver.targetForMap. */
public final class MapEntryConverter implements Mapper<MapItem, FileTargetResolver.TargetFile> {
    private final FileTargetResolver resolver;

    public MapEntryConverter(FileTargetResolver resolver) {
        this.resolver = resolver;
    }

    @Override
    public FileTargetResolver.TargetFile map(MapItem item) {
        return resolver.targetForMap(item);
    }
}
