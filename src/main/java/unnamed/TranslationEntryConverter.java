/*
 * Lets the translation step use FileTargetResolver wherever a Mapper is expected: map passes each
 * item straight to the resolver and returns its result unchanged.
 */
package unnamed;

/** Writes a translation entry through FileTargetResolver.targetForTranslation. */
public final class TranslationEntryConverter implements Mapper<TranslationItem, FileTargetResolver.TargetFile> {
    private final FileTargetResolver resolver;

    public TranslationEntryConverter(FileTargetResolver resolver) {
        this.resolver = resolver;
    }

    @Override
    public FileTargetResolver.TargetFile map(TranslationItem item) {
        return resolver.targetForTranslation(item);
    }
}
