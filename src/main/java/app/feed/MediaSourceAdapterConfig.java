/*
 * Holds media-source settings in final fields: type, counts, title, three durations, allowed media
 * types and a camera switch. A second constructor fills in defaults from a bit mask, then
 * delegates to the first. equals, hashCode and toString all go through one nine-value array, so
 * mediaTypes is compared by the list's own equals.
 */
package app.feed;

import java.util.List;
import java.util.Objects;

public final class MediaSourceAdapterConfig {
    public final int type;
    public final int minCount;
    public final int mediaCount;
    public final String title;
    public final int maxDuration;
    public final int minDuration;
    public final int defaultDuration;
    public final List<AlbumMediaType> mediaTypes;
    public final boolean showCamera;

    public MediaSourceAdapterConfig(int type,
                                    int minCount,
                                    int mediaCount,
                                    String title,
                                    int maxDuration,
                                    int minDuration,
                                    int defaultDuration,
                                    List<? extends AlbumMediaType> mediaTypes,
                                    boolean showCamera) {
        this.type = type;
        this.minCount = minCount;
        this.mediaCount = mediaCount;
        this.title = title;
        this.maxDuration = maxDuration;
        this.minDuration = minDuration;
        this.defaultDuration = defaultDuration;
        // The cast only relabels the element type. The list is stored as passed in, not copied.
        this.mediaTypes = (List<AlbumMediaType>) mediaTypes;
        this.showCamera = showCamera;
    }

    // Mirrors Kotlin's default parameters: the mask marks which arguments take their defaults
    public MediaSourceAdapterConfig(int type,
                                    int minCount,
                                    int mediaCount,
                                    String title,
                                    int maxDuration,
                                    int minDuration,
                                    int defaultDuration,
                                    List mediaTypes,
                                    boolean showCamera,
                                    int defaultsMask) {
        // Only bits 0x40 and 0x100 are read. 0x40 sets defaultDuration to 35, and 0x100 forces
        // showCamera true; other bits change nothing. For example, mask 0x140 with defaultDuration
        // 10 and showCamera false yields 35 and true.
        this(type, minCount, mediaCount, title, maxDuration, minDuration,
                (defaultsMask & 0x40) != 0 ? 35 : defaultDuration, mediaTypes,
                (defaultsMask & 0x100) != 0 ? true : showCamera);
    }

    /**
     * Field order sets both the comparison order and the order of the nine %s slots in toString.
     */
    private Object[] toArray() {
        return new Object[]{
                this.type,
                this.minCount,
                this.mediaCount,
                this.title,
                this.maxDuration,
                this.minDuration,
                this.defaultDuration,
                this.mediaTypes,
                this.showCamera
        };
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof MediaSourceAdapterConfig)) return false;
        return FormatUtils.arrayEquals(((MediaSourceAdapterConfig) obj).toArray(), this.toArray());
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.toArray());
    }

    @Override
    public final String toString() {
        Object[] args = this.toArray();
        return FormatUtils.format2("MediaSourceAdapterConfig:%s,%s,%s,%s,%s,%s,%s,%s,%s", args);
    }
}
