/*
 * Pairs a ClipVideoResult with an int sync status; equals, hashCode and toString use both fields.
 */
package app.feed;

import com.ss.android.ugc.aweme.creativetool.clips.model.ClipVideoResult;

/** Holds the clip result and a sync status. */
public final class MusicSyncResult {
    public final ClipVideoResult clipResult;
    /**
     * This field is mutable, so changing it after the result is used as a hash key changes its
     * hash and equality.
     */
    public int syncStatus;

    public MusicSyncResult(ClipVideoResult clipResult, int syncStatus) {
        this.clipResult = clipResult;
        this.syncStatus = syncStatus;
    }

    private Object[] toValueArray() {
        // The status is boxed so that it compares by value inside the Object array.
        return new Object[]{this.clipResult, Integer.valueOf(this.syncStatus)};
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MusicSyncResult)) {
            return false;
        }
        MusicSyncResult other = (MusicSyncResult) obj;
        return FormatUtils.arrayEquals(other.toValueArray(), this.toValueArray());
    }

    @Override
    public final int hashCode() {
        return java.util.Objects.hash(this.toValueArray());
    }

    @Override
    public final String toString() {
        return FormatUtils.format2("MusicSyncResult:%s,%s",
                this.toValueArray());
    }
}
