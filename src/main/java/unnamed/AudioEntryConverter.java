/*
 * Adapts FileTargetResolver to the Mapper interface: map hands each AudioItem to the resolver's
 * targetForAudio and returns the TargetFile it gives, unchanged.
 */
package unnamed;

/** Writes an audio entry through FileTargetResolver.targetForAudio. */
public final class AudioEntryConverter implements Mapper<AudioItem, FileTargetResolver.TargetFile> {
    private final FileTargetResolver resolver;

    public AudioEntryConverter(FileTargetResolver resolver) {
        this.resolver = resolver;
    }

    @Override
    public FileTargetResolver.TargetFile map(AudioItem item) {
        return resolver.targetForAudio(item);
    }
}
