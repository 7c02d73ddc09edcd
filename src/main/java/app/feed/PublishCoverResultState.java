/*
 * Value object for a chosen cover. equals, hashCode and toString all derive from the one-element
 * values() array, so two results are equal when their CoverInfo objects compare equal.
 */
package app.feed;

import com.ss.android.ugc.aweme.creativetool.cover.CoverInfo;

import java.util.Objects;

/**
 * Cover selection result event
 */
public final class PublishCoverResultState implements StateMarker {
    public final CoverInfo coverInfo;

    public PublishCoverResultState(CoverInfo coverInfo) {
        this.coverInfo = coverInfo;
    }

    /**
     * A field added to this class must also be added here, or equals, hashCode and toString will
     * ignore it.
     */
    private Object[] values() {
        return new Object[]{coverInfo};
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PublishCoverResultState)) {
            return false;
        }
        return FormatUtils.arrayEquals(((PublishCoverResultState) o).values(), values());
    }

    @Override
    public final int hashCode() {
        // The array is passed as the varargs array, giving 31 + coverInfo.hashCode(), or 31 when
        // coverInfo is null.
        return Objects.hash(values());
    }

    @Override
    public final String toString() {
        return FormatUtils.format("PublishCoverResultState:%s", values());
    }
}
