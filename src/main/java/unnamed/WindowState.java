/*
 * Mutable description of one media timeline window: its uid, media item, manifest, times, flags
 * and the range of periods it spans. reset refills the object for reuse, setting the times to a
 * sentinel and the indexes to 0. equals and hashCode cover the same fields except the deprecated
 * manifest flag, which hasManifestData checks against the manifest field.
 */
package unnamed;

import android.net.Uri;

public final class WindowState {
    public static final Object PLACEHOLDER_UID = new Object();
    public static final MediaItemInfo PLACEHOLDER_MEDIA_ITEM;

    @Deprecated
    public boolean hasManifest;
    public ManifestConfig manifest;
    public long windowStartTimeMs;
    public Object uid = PLACEHOLDER_UID;
    public MediaItemInfo mediaItem = PLACEHOLDER_MEDIA_ITEM;
    public long defaultPositionUs;
    public long durationUs;
    public boolean isSeekable;
    public boolean isDynamic;
    public boolean isPlaceholder;
    public long positionInFirstPeriodUs;
    public int firstPeriodIndex;
    public int lastPeriodIndex;

    static {
        MediaItemBuilder builder = new MediaItemBuilder();
        // The placeholder item has a fixed media id and an empty URI and is built once when the
        // class loads.
        builder.mediaId = "androidx.media3.common.Timeline";
        builder.uri = Uri.EMPTY;
        PLACEHOLDER_MEDIA_ITEM = builder.build();
        Integer.toString(1, 36);
        Integer.toString(2, 36);
        Integer.toString(3, 36);
        Integer.toString(4, 36);
        Integer.toString(5, 36);
        Integer.toString(6, 36);
        Integer.toString(7, 36);
        Integer.toString(8, 36);
        Integer.toString(9, 36);
        Integer.toString(10, 36);
        Integer.toString(11, 36);
        Integer.toString(12, 36);
        Integer.toString(13, 36);
    }

    public final boolean hasManifestData() {
        // Passes whether hasManifest agrees with the presence of manifest to Checks.checkState;
        // the return value itself comes from the field.
        Checks.checkState(this.hasManifest == (this.manifest != null));
        return this.manifest != null;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || WindowState.class != obj.getClass()) {
            return false;
        }
        WindowState other = (WindowState) obj;
        return ObjectUtil.areEqual(this.uid, other.uid) && ObjectUtil.areEqual(this.mediaItem, other.mediaItem) && ObjectUtil.areEqual(null, null) && ObjectUtil.areEqual(this.manifest, other.manifest) && this.defaultPositionUs == other.defaultPositionUs && this.durationUs == other.durationUs && this.windowStartTimeMs == other.windowStartTimeMs && this.isSeekable == other.isSeekable && this.isDynamic == other.isDynamic && this.isPlaceholder == other.isPlaceholder && this.positionInFirstPeriodUs == other.positionInFirstPeriodUs && this.firstPeriodIndex == other.firstPeriodIndex && this.lastPeriodIndex == other.lastPeriodIndex;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Starts at 217, which is 7*31, then folds in each field with a multiply-by-31 step.
        int result = 217 + this.uid.hashCode();
        int result2 = (result * 31) + this.mediaItem.hashCode();
        int i = 0;
        // 961 is 31*31: one step adds a constant 0, and the next step takes the manifest hash,
        // which is 0 when manifest is null.
        int result3 = (result2 * 961) + 0;
        ManifestConfig manifestConfig = this.manifest;
        if (manifestConfig != null) {
            i = manifestConfig.hashCode();
        }
        int result5 = (result3 + i) * 31;
        long j = this.defaultPositionUs;
        // Each long is folded to an int by XOR of its high and low 32 bits; for example, 5 gives 5
        // and -1 gives 0.
        int result6 = (result5 + ((int) (j ^ (j >>> 32)))) * 31;
        long j2 = this.durationUs;
        int result7 = (result6 + ((int) (j2 ^ (j2 >>> 32)))) * 31;
        long j3 = this.windowStartTimeMs;
        int result8 = ((result7 + ((int) (j3 ^ (j3 >>> 32)))) * 31) + (this.isSeekable ? 1 : 0);
        // The factor 961 again steps over a slot that adds 0, between the flags and
        // positionInFirstPeriodUs.
        int result9 = ((((result8 * 31) + (this.isDynamic ? 1 : 0)) * 31) + (this.isPlaceholder ? 1 : 0)) * 961;
        long j4 = this.positionInFirstPeriodUs;
        return ((((((result9 + ((int) (j4 ^ (j4 >>> 32)))) * 31) + this.firstPeriodIndex) * 31) + this.lastPeriodIndex) * 31) + 0;
    }

    public final WindowState reset(MediaItemInfo mediaItem, boolean isSeekable, boolean isDynamic, ManifestConfig manifest, long positionInFirstPeriodUs) {
        MediaItemInfo item;
        this.uid = PLACEHOLDER_UID;
        // A null item falls back to the placeholder, so mediaItem is never null after reset.
        if (mediaItem != null) {
            item = mediaItem;
        } else {
            item = PLACEHOLDER_MEDIA_ITEM;
        }
        this.mediaItem = item;
        // All three times get the same sentinel, Long.MIN_VALUE + 1, rather than 0.
        this.defaultPositionUs = -9223372036854775807L;
        this.durationUs = -9223372036854775807L;
        this.windowStartTimeMs = -9223372036854775807L;
        this.isSeekable = isSeekable;
        this.isDynamic = isDynamic;
        // The flag and the field are set together, which keeps hasManifestData's check satisfied.
        this.hasManifest = manifest != null;
        this.manifest = manifest;
        this.positionInFirstPeriodUs = positionInFirstPeriodUs;
        this.firstPeriodIndex = 0;
        this.lastPeriodIndex = 0;
        this.isPlaceholder = false;
        return this;
    }
}
