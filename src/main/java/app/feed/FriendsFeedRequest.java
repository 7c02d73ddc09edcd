/*
 * Gson-mapped body of a friends feed request: source, max_count, pull_type, page_token, preload
 * and the client gid lists. Equality, hashing and toString use dataArr. Its six entries follow the
 * field order and fill the six %s slots of toString in that order.
 */
package app.feed;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public final class FriendsFeedRequest {
    @SerializedName("source")
    public int source;

    @SerializedName("max_count")
    public int maxCount;

    @SerializedName("pull_type")
    public int pullType;

    @SerializedName("page_token")
    public String pageToken;

    @SerializedName("preload")
    public int preload;

    @SerializedName("client_gids")
    public ClientGidsList clientGids;

    // Set bits of defaultsMask select the default value of the matching argument
    public FriendsFeedRequest(int source, int maxCountArg, int pullType, String pageTokenArg, int preloadArg, ClientGidsList clientGidsList, int defaultsMask) {
        String pageToken;
        int maxCount;
        int preload;

        // Only bits 2, 8 and 16 are checked, so source, pullType and clientGids are always taken
        // as passed. Example: mask 26 (2+8+16) gives maxCount 6, pageToken "" and preload 0
        // whatever those arguments hold. Mask 0 uses every argument as given, including a null
        // pageTokenArg.
        if ((defaultsMask & 2) != 0) {
            maxCount = 6;
        } else {
            maxCount = maxCountArg;
        }
        if ((defaultsMask & 8) != 0) {
            pageToken = "";
        } else {
            pageToken = pageTokenArg;
        }
        if ((defaultsMask & 16) != 0) {
            preload = 0;
        } else {
            preload = preloadArg;
        }

        this.source = source;
        this.maxCount = maxCount;
        this.pullType = pullType;
        this.pageToken = pageToken;
        this.preload = preload;
        // clientGids is stored as given, with no default, and may be null.
        this.clientGids = clientGidsList;
    }

    private Object[] dataArr() {
        Object[] arr = new Object[6];
        arr[0] = this.source;
        arr[1] = this.maxCount;
        arr[2] = this.pullType;
        arr[3] = this.pageToken;
        arr[4] = this.preload;
        arr[5] = this.clientGids;
        return arr;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FriendsFeedRequest)) {
            return false;
        }
        return FormatUtils.arrayEquals(((FriendsFeedRequest) other).dataArr(), dataArr());
    }

    @Override
    public int hashCode() {
        // Objects.hash spreads the array as its varargs, hashing the six values in order.
        return Objects.hash(dataArr());
    }

    @Override
    public String toString() {
        return FormatUtils.format2("FriendsFeedRequest:%s,%s,%s,%s,%s,%s", dataArr());
    }
}
