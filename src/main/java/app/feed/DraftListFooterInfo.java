package app.feed;

import java.util.Objects;

/** The footer of a draft list: the cover path of the first draft and how many drafts there are. */
public final class DraftListFooterInfo {
    public final String coverPath;
    public final int count;

    public DraftListFooterInfo(String coverPath, int count) {
        this.coverPath = coverPath;
        this.count = count;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DraftListFooterInfo)) {
            return false;
        }
        DraftListFooterInfo other = (DraftListFooterInfo) o;
        return count == other.count && Objects.equals(coverPath, other.coverPath);
    }

    @Override
    public int hashCode() {
        return Objects.hash(coverPath, count);
    }
}
