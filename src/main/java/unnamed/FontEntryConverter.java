/*
 * Adapts FileTargetResolver to Mapper for font entries: map passes each item to targetForFont and
 * returns that target unchanged.
 */
package unnamed;

/** Writes a font entry through FileTargetResolver.targetForFont. */
public final class FontEntryConverter implements Mapper<FontItem, FileTargetResolver.TargetFile> {
    private final FileTargetResolver resolver;

    public FontEntryConverter(FileTargetResolver resolver) {
        this.resolver = resolver;
    }

    @Override
    public FileTargetResolver.TargetFile map(FontItem item) {
        return resolver.targetForFont(item);
    }
}
