package unnamed;

/** Writes a font entry through FileTargetResolver.buildFromPack. */
public final class FontEntryConverter implements Mapper<FontItem, FileTargetResolver.TargetFile> {
    private final FileTargetResolver resolver;

    public FontEntryConverter(FileTargetResolver resolver) {
        this.resolver = resolver;
    }

    @Override
    public FileTargetResolver.TargetFile map(FontItem item) {
        return resolver.buildFromPack(item);
    }
}
