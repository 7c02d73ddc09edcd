/*
 * Value object for a badge: a visibility flag, a count and two id lists, compared and hashed over
 * all four fields.
 */
package app.feed;

import java.util.List;
import java.util.Objects;

public final class BadgeStatus {
    public final boolean visible;

    public final int count;
    public final List<String> dismissedIds;
    public final List<String> shownIds;

    public BadgeStatus(boolean visible, int i, List<String> list, List<String> list2) {
        this.visible = visible;
        this.count = i;
        this.dismissedIds = list;
        this.shownIds = list2;
    }

    /**
     * Bits of i2 pick defaults: 2 makes count -1, and 4 and 8 make the lists EmptyList. Mask 14
     * sets all three, so the count passed in is ignored.
     */
    public BadgeStatus(boolean visible, int i, List list, List list2, int i2) {
        this(visible, (i2 & 2) != 0 ? -1 : i, (i2 & 4) != 0 ? EmptyList.INSTANCE : list, (i2 & 8) != 0 ? EmptyList.INSTANCE : list2);
    }

    private Object[] getFields() {
        return new Object[]{Boolean.valueOf(this.visible), Integer.valueOf(this.count), this.dismissedIds, this.shownIds};
    }

    /**
     * Returns zero while visible unless force is set. Otherwise a positive count minus the
     * shownIds size (count 5 with 2 shown gives 3), or else the count as is, such as -1.
     */
    public final int getUnreadCount(boolean force) {
        return (!this.visible || force) ? this.count > 0 ? this.count - this.shownIds.size() : this.count : 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof BadgeStatus) {
            return FormatUtils.contentEquals(((BadgeStatus) obj).getFields(), getFields());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(getFields());
    }

    @Override
    public final String toString() {
        return FormatUtils.format2("FriendsTabViewModel$FriendsTabBadgeStatus:%s,%s,%s,%s", getFields());
    }
}
