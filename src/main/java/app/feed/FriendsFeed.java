/*
 * One Gson-mapped friends-feed entry that pairs an Aweme with a feed_type code. Equality, hashing
 * and toString use the two-element dataArr.
 */
package app.feed;

import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.Objects;

public final class FriendsFeed {
    @SerializedName("aweme")
    public Aweme aweme;

    @SerializedName("feed_type")
    public final int feedType;

    public FriendsFeed() {
        // Mask 3 sets both default bits, so this gives an entry with a null aweme and feedType 1.
        this(null, 0, 3);
    }

    /** An entry of the given aweme with the default feedType (1). */
    public FriendsFeed(Aweme aweme) {
        // Bit 1 is clear, so the given aweme is kept; bit 2 is set, so the 0 passed here is
        // discarded.
        this(aweme, 0, 2);
    }

    // Set bits of mask select the default value of the matching argument
    public FriendsFeed(Aweme aweme, int feedType, int mask) {
        Aweme awemeValue = (mask & 1) != 0 ? null : aweme;
        int feedTypeValue = (mask & 2) != 0 ? 1 : feedType;
        this.aweme = awemeValue;
        // feedType is final, while aweme can still be reassigned after construction.
        this.feedType = feedTypeValue;
    }

    private Object[] dataArr() {
        Object[] arr = new Object[2];
        arr[0] = this.aweme;
        arr[1] = this.feedType;
        return arr;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof FriendsFeed)) return false;
        return FormatUtils.arrayEquals(((FriendsFeed) other).dataArr(), dataArr());
    }

    @Override
    public int hashCode() {
        return Objects.hash(dataArr());
    }

    @Override
    public String toString() {
        Object[] dataArr = dataArr();
        return FormatUtils.format2("FriendsFeed:%s,%s", dataArr);
    }
}
