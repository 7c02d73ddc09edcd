/*
 * Value holder for one follow-feed entry: a feed type, an aweme and a user list, mapped by Gson
 * from "feed_type", "aweme" and "user". getObjects packs the three fields in a fixed order.
 * equals, hashCode and toString all build on that one array, so they stay in step with each other.
 */
package com.ss.android.ugc.aweme.main.homepage.fragment.data.model;

import app.feed.FormatUtils;

import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.profile.model.User;

import java.util.List;
import java.util.Objects;

public final class FollowFeedItem {
    @SerializedName("aweme")
    public Aweme aweme;
    @SerializedName("feed_type")
    public int feedType;
    @SerializedName("user")
    public List<? extends User> user;

    public FollowFeedItem(int i, Aweme aweme, List<? extends User> list) {
        this.feedType = i;
        this.aweme = aweme;
        this.user = list;
    }

    private Object[] getObjects() {
        return new Object[]{Integer.valueOf(this.feedType), this.aweme, this.user};
    }

    public final int component1() {
        return this.feedType;
    }

    public final Aweme component2() {
        return this.aweme;
    }

    public final List<User> component3() {
        // This is an unchecked cast that returns the same list object, not a copy.
        return (List<User>) this.user;
    }

    public final FollowFeedItem copy(int i, Aweme aweme, List<? extends User> list) {
        // The new item is built only from the arguments; none of this item's fields are reused.
        return new FollowFeedItem(i, aweme, list);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FollowFeedItem)) {
            return false;
        }
        // Identity is checked first. Then the other item's array is compared element by element
        // with this one's.
        return FormatUtils.arrayEquals(((FollowFeedItem) obj).getObjects(), getObjects());
    }

    public final int getFeedType() {
        return this.feedType;
    }

    public final List<User> getUser() {
        return (List<User>) this.user;
    }

    @Override
    public final int hashCode() {
        // Objects.hash runs over the same three values that equals compares.
        return Objects.hash(getObjects());
    }

    public final void setAweme(Aweme aweme) {
        this.aweme = aweme;
    }

    public final void setFeedType(int i) {
        this.feedType = i;
    }

    public final void setUser(List<? extends User> list) {
        this.user = list;
    }

    @Override
    public final String toString() {
        return FormatUtils.format("FollowFeedItem:%s,%s,%s", getObjects());
    }
}
