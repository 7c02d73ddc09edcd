/*
 * Immutable state for the sharer button, holding the label text, the icon and color resource ids,
 * and the visible and enabled flags. Equality, hashing and text form work over all five fields.
 */
package app.feed;

import java.util.Objects;

public final class VideoExposeSharerButtonState {
    public final String text;
    public final int iconRes;
    public final int colorRes;
    public final boolean visible;
    public final boolean enabled;

    public VideoExposeSharerButtonState(String text, int iconRes, int colorRes, boolean visible, boolean enabled) {
        this.text = text;
        this.iconRes = iconRes;
        this.colorRes = colorRes;
        this.visible = visible;
        this.enabled = enabled;
    }

    /**
     * Static factory that only forwards to the constructor in the same argument order.
     */
    public static VideoExposeSharerButtonState create(String text, int icon, int color, boolean visible, boolean enabled) {
        return new VideoExposeSharerButtonState(text, icon, color, visible, enabled);
    }

    @Override
    public final boolean equals(Object o) {
        return this == o || o instanceof VideoExposeSharerButtonState && FormatUtils.arrayEquals(((VideoExposeSharerButtonState) o).values(), values());
    }

    @Override
    public final int hashCode() {
        return Objects.hash(values());
    }

    @Override
    public final String toString() {
        return (FormatUtils.format2("VideoExposeSharerButtonState:%s,%s,%s,%s,%s", values()));
    }

    private Object[] values() {
        // The ints and booleans are boxed into the array, so hashing and comparison use their
        // values. Their order matches the five placeholders in toString.
        return new Object[]{text, iconRes, colorRes, visible, enabled};
    }
}
