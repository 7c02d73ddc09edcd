/*
 * Single-field state wrapping a cover indicator, with equality, hashing and text form taken from a
 * one-element values array.
 */
package app.feed;

import java.util.Objects;

public final class CoverIndicatorState implements MvpState {
    public final CoverIndicator indicator;

    public CoverIndicatorState(CoverIndicator coverIndicator) {
        this.indicator = coverIndicator;
    }

    private Object[] values() {
        return new Object[]{this.indicator};
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CoverIndicatorState)) {
            return false;
        }
        return FormatUtils.valuesEqual(((CoverIndicatorState) obj).values(), values());
    }

    @Override
    public final int hashCode() {
        // The array becomes the varargs of Objects.hash, so the result depends only on the
        // indicator.
        return Objects.hash(values());
    }

    @Override
    public final String toString() {
        return FormatUtils.format("CoverIndicatorState:%s", values());
    }
}
