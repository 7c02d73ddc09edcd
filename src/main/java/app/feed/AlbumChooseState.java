/*
 * Holds one album-choice state: a source model, a multi-select switch, a flag mask, a count with
 * its limit, and an enabled switch. isSuccess gives the same answer as hasFeatureA. Equality,
 * hashing and the text form all read the same six-value array built by toArray.
 */
package app.feed;

import java.util.Objects;

public final class AlbumChooseState {
    public final AlbumModel source;
    public final boolean multiSelect;
    public int flags;
    public int count;
    public int maxCount;
    public final boolean enabled;

    public AlbumChooseState(AlbumModel source, boolean multiSelect, int flags,
            int count, int maxCount, boolean enabled) {
        this.source = source;
        this.multiSelect = multiSelect;
        this.flags = flags;
        this.count = count;
        this.maxCount = maxCount;
        this.enabled = enabled;
    }

    /**
     * Field order here sets the order of the toString output and of the comparison. flags, count
     * and maxCount can be changed later, and hashCode follows those changes.
     */
    private Object[] toArray() {
        return new Object[]{ this.source, this.multiSelect, this.flags, this.count, this.maxCount, this.enabled };
    }

    /**
     * Tests bit 2 alone, so flags 3 gives true and flags 1 gives false.
     */
    public final boolean hasFeatureB() {
        int featureMask = this.flags;
        return (featureMask & 2) != 0;
    }

    /** The load has answered for the video list: the videos are loaded (bit 1), which is all that album type 0 loads. */
    public final boolean isSuccess() {
        return hasFeatureA();
    }

    /**
     * Tests bit 1 alone, so flags 2 gives false and flags 3 gives true.
     */
    public final boolean hasFeatureA() {
        int featureMask = this.flags;
        return (featureMask & 1) != 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof AlbumChooseState)) return false;
        return FormatUtils.arrayEquals(((AlbumChooseState) obj).toArray(), this.toArray());
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.toArray());
    }

    @Override
    public final String toString() {
        Object[] args = this.toArray();
        return FormatUtils.format2("MediaAlbumChooseState:%s,%s,%s,%s,%s,%s", args);
    }
}
