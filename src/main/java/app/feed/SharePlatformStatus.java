/*
 * Per-platform UI state: a selection, an enabled flag and a highlight level. A new status starts
 * unselected, highlighted and not enabled.
 */
package app.feed;

import java.util.Objects;

public final class SharePlatformStatus {
    public boolean selected;
    public boolean enabled;
    public HighlightState highlightState;

    public SharePlatformStatus() {
        this.highlightState = HighlightState.HIGHTLIGHT;
        this.selected = false;
    }

    private Object[] values() {
        // enabled is left out here, so equals, hashCode and toString ignore it; two statuses that
        // differ only in enabled compare equal.
        return new Object[] { this.selected, this.highlightState };
    }

    @Override
    public final boolean equals(final Object o) {
        return this == o || (o instanceof SharePlatformStatus && FormatUtils.arrayEquals(((SharePlatformStatus)o).values(), this.values()));
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.values());
    }

    @Override
    public final String toString() {
        return FormatUtils.format2("SharePlatformStatus:%s,%s", this.values());
    }
}
