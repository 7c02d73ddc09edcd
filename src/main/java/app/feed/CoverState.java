package app.feed;

import com.ss.android.ugc.aweme.creativetool.cover.CoverInfo;

import java.util.Objects;

/**
 * State of a cover page: the cover info it was built with, or null for a fresh state.
 */
public final class CoverState implements StateMarker, MvpState {
    public final CoverInfo coverInfo;

    public CoverState() {
        this(null);
    }

    public CoverState(CoverInfo coverInfo) {
        this.coverInfo = coverInfo;
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof CoverState && Objects.equals(((CoverState) obj).coverInfo, coverInfo));
    }

    @Override
    public final int hashCode() {
        return Objects.hashCode(coverInfo);
    }

    @Override
    public final String toString() {
        return FormatUtils.format("CoverState:%s", coverInfo);
    }
}
