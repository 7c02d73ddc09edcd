/*
 * Gson-mapped page of discover users with a cursor and a has_more flag. equals, hashCode and
 * toString all work on the same three fields, and equals does not call the superclass, so
 * responses with equal fields compare equal whatever their inherited BaseResponse fields hold.
 */
package app.feed;

import com.ss.android.ugc.aweme.base.api.BaseResponse;

import java.util.List;
import java.util.Objects;

public final class DiscoverUserListResponse extends BaseResponse {
    @com.google.gson.annotations.SerializedName("user_list")
    public List<UserFromDiscover> userList;
    @com.google.gson.annotations.SerializedName("cursor")
    public Long cursor;
    @com.google.gson.annotations.SerializedName("has_more")
    public Integer hasMore;

    /**
     * Fixed order userList, cursor, hasMore; toString fills its three %s slots in this order.
     */
    private Object[] values() {
        return new Object[]{userList, cursor, hasMore};
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) { return true; }
        if (!(other instanceof DiscoverUserListResponse)) { return false; }
        Object[] other_values = ((DiscoverUserListResponse) other).values();
        return StringFormatter.arrayEquals(other_values, this.values());
    }

    @Override
    public int hashCode() {
        // The array is passed as the varargs array itself, so the hash equals Arrays.hashCode of
        // the three fields.
        return Objects.hash(this.values());
    }

    @Override
    public String toString() {
        return StringFormatter.format2("CommentMentionResponseFromDiscover:%s,%s,%s", this.values());
    }
}
