package unnamed;

/**
 * Rectangle stored by its edges. For example, left 10, top 20, width 30, height 40 gives right 40
 * and bottom 60.
 */
public final class CropRegion {
	public final float left;
	
	public final float top;
	
	public final float right;
	
	public final float bottom;
	
	public final int order;
	
	/** Right and bottom are derived from the given width and height. */
	public CropRegion(final float left, final float top,
			final float width, final float height, final int order) {
		this.left = left;
		this.top = top;
		this.right = left + width;
		this.bottom = top + height;
		this.order = order;
	}
}
