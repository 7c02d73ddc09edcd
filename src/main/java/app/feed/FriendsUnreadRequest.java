/*
 * Gson-mapped body of a friends unread request: source, a count for
 * not_entering_friend_tab_number, and the client gid lists. Equality, hashing and toString all
 * read the three-element dataArr in field order.
 */
package app.feed;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public final class FriendsUnreadRequest {
    @SerializedName("source")
    public int source;

    /**
     * This is a boxed Integer, so unlike source the count can be left null.
     */
    @SerializedName("not_entering_friend_tab_number")
    public Integer notEnteringFriendTabNumber;

    @SerializedName("client_gids")
    public ClientGidsList clientGids;

    /**
     * Values are stored as passed, with no defaults and no null checks.
     */
    public FriendsUnreadRequest(int source, Integer notEnteringTabNumber, ClientGidsList clientGids) {
        this.source = source;
        this.notEnteringFriendTabNumber = notEnteringTabNumber;
        this.clientGids = clientGids;
    }

    private Object[] dataArr() {
        Object[] arr = new Object[3];
        arr[0] = this.source;
        arr[1] = this.notEnteringFriendTabNumber;
        arr[2] = this.clientGids;
        return arr;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FriendsUnreadRequest)) {
            return false;
        }
        FriendsUnreadRequest request = (FriendsUnreadRequest) other;
        return FormatUtils.arrayEquals(request.dataArr(), this.dataArr());
    }

    @Override
    public int hashCode() {
        // Objects.hash spreads the array as its varargs, so the hash depends on all three values.
        return Objects.hash(this.dataArr());
    }

    @Override
    public String toString() {
        return FormatUtils.format2("FriendsUnReadRequest:%s,%s,%s", this.dataArr());
    }
}
