package app.feed;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of the friends feed: its entries, whether more follow, and where the next request
 * continues (cursor and pull type).
 */
public class FriendsFeedResponse {
    @SerializedName("data")
    public List<FriendsFeed> friends;
    @SerializedName("has_more")
    public Boolean hasMore;
    @SerializedName("cursor")
    public int cursor;
    @SerializedName("pull_type")
    public String pullType;
    @SerializedName("aid")
    public String aid;
    @SerializedName("total")
    public int total;
    /** How the page was asked for (the request's refresh source, e.g. "authorize"); null when not given. */
    public transient String enterMethod;

    public FriendsFeedResponse(Boolean hasMore, List<FriendsFeed> friends) {
        this.hasMore = hasMore;
        this.friends = friends;
    }

    public List<FriendsFeed> getItems() {
        return this.friends;
    }

    /** A page that came back empty while the server still has more: ask again from its cursor. */
    public boolean shouldLoadMore() {
        return Boolean.TRUE.equals(this.hasMore) && (this.friends == null || this.friends.isEmpty());
    }
}
