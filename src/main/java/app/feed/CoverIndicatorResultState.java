/*
 * Immutable state pairing cover info with an indicator state. equals, hashCode and toString are
 * all built from one two-element values array, so they stay consistent with each other.
 */
package app.feed;

import com.ss.android.ugc.aweme.creativetool.cover.CoverInfo;

import java.util.Objects;

public final class CoverIndicatorResultState implements MvpState {
    public final CoverInfo coverInfo;
    public final CoverState indicatorState;

    public CoverIndicatorResultState(CoverInfo coverInfo, CoverState indicatorResult) {
        this.coverInfo = coverInfo;
        this.indicatorState = indicatorResult;
    }

    private Object[] values() {
        return new Object[]{this.coverInfo, this.indicatorState};
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CoverIndicatorResultState)) {
            return false;
        }
        // Field-by-field comparison via FormatUtils.valuesEqual, passing the other object's values
        // first.
        return FormatUtils.valuesEqual(((CoverIndicatorResultState) obj).values(), values());
    }

    @Override
    public final int hashCode() {
        // The array is passed as the varargs array itself, so the hash covers the two fields in
        // order.
        return Objects.hash(values());
    }

    @Override
    public final String toString() {
        return FormatUtils.format("CoverIndicatorResultState:%s,%s", values());
    }
}
