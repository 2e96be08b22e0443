package unnamed;

import android.net.Uri;

import java.util.Collections;
import java.util.List;

/**
 * Mutable: set overwrites every field, so one instance can be refilled repeatedly.
 */
public final class Window {
    /**
     * Whether this window is a placeholder.
     */
    public boolean isPlaceholder;

    public long presentationStartTimeMs;

    public long windowStartTimeMs;

    public long defaultPositionUs;

    /**
     * The manifest of the window. May be {@code null}.
     */
    public Manifest manifest;

    public Object uid = PLACEHOLDER_UID;

    public MediaItem mediaItem = PLACEHOLDER_MEDIA_ITEM;

    /**
     * True if {@link #manifest} was non-null when it was last set.
     */
    @Deprecated
    public boolean hasManifestFlag;

    public long durationUs;

    public int firstPeriodIndex;

    public int lastPeriodIndex;

    public boolean isSeekable;

    public boolean isDynamic;

    /**
     * Sets the data held by this window. The start times and the default position are reset to unset,
     * the period indices to 0 and the placeholder flag to false.
     *
     * <p>{@link #hasManifestObject()} is set to indicate whether {@code manifest} is non-null.
     */
    public final Window set(
            Object uid,
            MediaItem mediaItem,
            boolean isSeekable,
            boolean isDynamic,
            Manifest manifest,
            long durationUs) {
        this.uid = uid;
        // A null mediaItem becomes PLACEHOLDER_MEDIA_ITEM, so mediaItem is never null after set.
        // uid has no such fallback, and hashCode calls uid.hashCode().
        this.mediaItem =
                mediaItem != null ? mediaItem : PLACEHOLDER_MEDIA_ITEM;
        // Unset time values.
        this.presentationStartTimeMs = -9223372036854775807L;
        this.windowStartTimeMs = -9223372036854775807L;
        this.defaultPositionUs = -9223372036854775807L;
        this.isSeekable = isSeekable;
        this.isDynamic = isDynamic;
        // Set together with manifest so that hasManifestObject sees the two agree. Assigning
        // manifest directly skips this.
        this.hasManifestFlag = manifest != null;
        this.manifest = manifest;
        this.durationUs = durationUs;
        this.firstPeriodIndex = 0;
        this.lastPeriodIndex = 0;
        this.isPlaceholder = false;
        return this;
    }

    /** Returns whether {@link #manifest} is non-null. */
    public final boolean hasManifestObject() {
        com.google.android.gms.internal.ads.d.n(hasManifestFlag == (manifest != null));
        return manifest != null;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Requires an exact class match; because the class is final, this behaves like instanceof.
        if (o == null || !Window.class.equals(o.getClass())) {
            return false;
        }

        Window that = (Window) o;
        // hasManifestFlag takes part in neither equals nor hashCode.
        return CompatUtil.areEqual(uid, that.uid)
                && CompatUtil.areEqual(mediaItem, that.mediaItem)
                && CompatUtil.areEqual(null, null)
                && CompatUtil.areEqual(manifest, that.manifest)
                && presentationStartTimeMs == that.presentationStartTimeMs
                && windowStartTimeMs == that.windowStartTimeMs
                && defaultPositionUs == that.defaultPositionUs
                && isSeekable == that.isSeekable
                && isDynamic == that.isDynamic
                && isPlaceholder == that.isPlaceholder
                && durationUs == that.durationUs
                && firstPeriodIndex == that.firstPeriodIndex
                && lastPeriodIndex == that.lastPeriodIndex;
    }

    @Override
    public final int hashCode() {
        int result = 7;
        result = 31 * result + uid.hashCode();
        result = 31 * result + mediaItem.hashCode();
        result = 31 * result + 0; // slot of a value that is always null
        result = 31 * result + (manifest == null ? 0 : manifest.hashCode());
        // Folds a long into an int. The unset value Long.MIN_VALUE + 1 gives (int) 0x80000001,
        // which is -2147483647.
        result = 31 * result + (int) (presentationStartTimeMs ^ (presentationStartTimeMs >>> 32));
        result = 31 * result + (int) (windowStartTimeMs ^ (windowStartTimeMs >>> 32));
        result = 31 * result + (int) (defaultPositionUs ^ (defaultPositionUs >>> 32));
        result = 31 * result + (isSeekable ? 1 : 0);
        result = 31 * result + (isDynamic ? 1 : 0);
        result = 31 * result + (isPlaceholder ? 1 : 0);
        result = 31 * result + 0; // slot of a value that is always zero
        result = 31 * result + (int) (durationUs ^ (durationUs >>> 32));
        result = 31 * result + firstPeriodIndex;
        result = 31 * result + lastPeriodIndex;
        result = 31 * result + 0; // slot of a value that is always zero
        return result;
    }

    /**
     * A new Window starts with this uid until set is called.
     */
    public static final Object PLACEHOLDER_UID = new Object();

    public static final MediaItem PLACEHOLDER_MEDIA_ITEM;

    static {
        new Logger(6);
        List firstList = Collections.emptyList();
        List secondList = Collections.emptyList();
        Uri uri = Uri.EMPTY;
        UriProperties uriProperties = uri != null ? new UriProperties(uri, firstList, secondList) : null;
        PLACEHOLDER_MEDIA_ITEM =
                new MediaItem(
                        "com.google.android.exoplayer2.Timeline",
                        new ClippingOptions(),
                        uriProperties,
                        new Manifest(),
                        MetadataInfo.DEFAULT);
    }
}
