/*
 * Holds a list of relation items together with the feed item they came from. equals, hashCode and
 * toString all read the same two-element array, so they always agree on which fields count.
 */
package app.feed;

import java.util.List;
import java.util.Objects;

public final class FacebookFriendsModel {

    public final List<UserRelationItem> friends;

    public final RecFeedItem source;

    public FacebookFriendsModel(List<UserRelationItem> friends, RecFeedItem source) {
        this.friends = friends;
        this.source = source;
    }

    /**
     * The order here is friends, then source. toString prints them in this order, and equals
     * compares the arrays slot by slot.
     */
    private Object[] toValues() {
        return new Object[]{this.friends, this.source};
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FacebookFriendsModel)) {
            return false;
        }
        return FormatUtils.arrayEquals(((FacebookFriendsModel) other).toValues(), toValues());
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return Objects.hash(toValues());
    }

    @Override // java.lang.Object
    public final String toString() {
        return FormatUtils.format2("FacebookFriendsModel:%s,%s", toValues());
    }
}
