/*
 * Adapts FileTargetResolver to Mapper for GUI entries: map passes each item to targetForGui and
 * returns that target unchanged.
 */
package unnamed;

/** Writes a GUI entry through FileTargetResolver.targetForGui. */
public final class GuiEntryConverter implements Mapper<GuiItem, FileTargetResolver.TargetFile> {
    private final FileTargetResolver resolver;

    public GuiEntryConverter(FileTargetResolver resolver) {
        this.resolver = resolver;
    }

    @Override
    public FileTargetResolver.TargetFile map(GuiItem item) {
        return resolver.targetForGui(item);
    }
}
