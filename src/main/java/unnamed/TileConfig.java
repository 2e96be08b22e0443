package unnamed;

/** FileTargetResolver's name for the map entry (MapItem). */
public interface TileConfig {
}
