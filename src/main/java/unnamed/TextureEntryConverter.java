/*
 * Lets the texture step use FileTargetResolver wherever a Mapper is expected: map hands each item
 * straight to the resolver and returns its target.
 */
package unnamed;

/** Writes a texture entry through FileTargetResolver.targetForTexture. */
public final class TextureEntryConverter implements Mapper<TextureItem, FileTargetResolver.TargetFile> {
    private final FileTargetResolver resolver;

    public TextureEntryConverter(FileTargetResolver resolver) {
        this.resolver = resolver;
    }

    @Override
    public FileTargetResolver.TargetFile map(TextureItem item) {
        return resolver.targetForTexture(item);
    }
}
