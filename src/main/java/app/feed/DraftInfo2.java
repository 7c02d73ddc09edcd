package app.feed;

import java.util.Objects;

/** The footer of a draft list: the cover path of the first draft and how many drafts there are. */
public final class DraftInfo2 {
    public final String coverPath;
    public final int count;

    public DraftInfo2(String coverPath, int count) {
        this.coverPath = coverPath;
        this.count = count;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DraftInfo2)) {
            return false;
        }
        DraftInfo2 other = (DraftInfo2) o;
        return count == other.count && Objects.equals(coverPath, other.coverPath);
    }

    @Override
    public int hashCode() {
        return Objects.hash(coverPath, count);
    }
}
