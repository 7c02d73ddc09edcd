/*
 * Mutable per-thumbnail state: index, visibility and selection, which default to 0, visible and
 * unselected.
 */
package app.feed;

import java.util.Objects;

public final class MediaThumbnailViewConfig {

    public int index = 0;
    public boolean visible = true;
    public boolean selected = false;

    /**
     * The byte argument is not read; the field initializers set the defaults.
     */
    public MediaThumbnailViewConfig(byte b) {}

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MediaThumbnailViewConfig)) {
            return false;
        }
        return StringFormatter.arrayEquals(((MediaThumbnailViewConfig) other).values(), this.values());
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.values());
    }

    /**
     * The two fixed entries, 0.0f and 0, are the same in every instance and only fill the second
     * and third slots of the toString text.
     */
    private Object[] values() {
        return new Object[]{this.index, 0.0f, 0, this.visible, this.selected};
    }

    @Override
    public final String toString() {
        return StringFormatter.format2("MediaThumbnailViewConfig:%s,%s,%s,%s,%s", this.values());
    }

}
