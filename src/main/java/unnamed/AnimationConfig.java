package unnamed;

/** FileTargetResolver's name for the GUI entry (GuiItem). */
public interface AnimationConfig {
}
