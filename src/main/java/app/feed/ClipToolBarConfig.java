/*
 * Value object saying which clip tool bar buttons show, with an optional EditToolPanelListener.
 * All fields are final. equals, hashCode and toString are all derived from one values array.
 */
package app.feed;

import java.util.Objects;

/**
 * 配置对象：工具栏配置
 */
public final class ClipToolBarConfig {

    public final boolean showTrim;
    public final boolean showSpeed;
    public final boolean showVolume;
    public final boolean showFilter;
    public final EditToolPanelListener extraOptions;

    public ClipToolBarConfig() {
        // Default: only volume is shown and there are no extra options.
        this(false, false, true, false, null);
    }

    public ClipToolBarConfig(boolean showTrim, boolean showSpeed, boolean showVolume, boolean showFilter, EditToolPanelListener extraOptions) {
        this.showTrim = showTrim;
        this.showSpeed = showSpeed;
        this.showVolume = showVolume;
        this.showFilter = showFilter;
        this.extraOptions = extraOptions;
    }

    /**
     * Every field must appear here, since equality, hashing and toString read only this array, in
     * this order.
     */
    private Object[] values() {
        return new Object[]{this.showTrim, this.showSpeed, this.showVolume, this.showFilter, this.extraOptions};
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ClipToolBarConfig)) {
            return false;
        }
        return FormatUtils.arrayEquals(((ClipToolBarConfig) other).values(), this.values());
    }

    @Override
    public final int hashCode() {
        // The array is passed as the varargs array itself, so this hashes the five elements just
        // as Arrays.hashCode would.
        return Objects.hash(this.values());
    }

    @Override
    public final String toString() {
        return FormatUtils.format("ClipToolBarConfig:%s,%s,%s,%s,%s", this.values());
    }
}
