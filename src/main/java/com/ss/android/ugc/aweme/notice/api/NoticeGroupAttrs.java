/*
 * Holds two notification-group attributes that Gson fills from the "clear_occasion" and
 * "show_type" keys. Both fields are public and can also be changed through setters. Equality,
 * hashing and the string form are all built from the same two-element array, so a new field must
 * also go into getObjects to keep them consistent.
 */
package com.ss.android.ugc.aweme.notice.api;

import app.feed.BadgeShowType;
import app.feed.FormatUtils;
import app.feed.NotificationJumpType;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public final class NoticeGroupAttrs {

    @SerializedName("clear_occasion")
    public NotificationJumpType clearOccasion;

    @SerializedName("show_type")
    public BadgeShowType showType;

    /**
     * With no arguments, the attributes default to NotificationJumpType.Normal and
     * BadgeShowType.ShowDefault.
     */
    public NoticeGroupAttrs() {
        this(NotificationJumpType.Normal, BadgeShowType.ShowDefault);
    }

    public NoticeGroupAttrs(NotificationJumpType notificationJumpType, BadgeShowType badgeShowType) {
        this.clearOccasion = notificationJumpType;
        this.showType = badgeShowType;
    }

    /**
     * The order is clearOccasion, then showType; equals compares the arrays element by element,
     * and toString fills its two %s slots in this order.
     */
    private Object[] getObjects() {
        return new Object[]{this.clearOccasion, this.showType};
    }

    public final NotificationJumpType component1() {
        return this.clearOccasion;
    }

    public final BadgeShowType component2() {
        return this.showType;
    }

    public final NoticeGroupAttrs copy(NotificationJumpType notificationJumpType, BadgeShowType badgeShowType) {
        return new NoticeGroupAttrs(notificationJumpType, badgeShowType);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NoticeGroupAttrs)) {
            return false;
        }
        return FormatUtils.arrayEquals(((NoticeGroupAttrs) obj).getObjects(), getObjects());
    }

    @Override
    public final int hashCode() {
        return Objects.hash(getObjects());
    }

    public final void setClearOccasion(NotificationJumpType notificationJumpType) {
        this.clearOccasion = notificationJumpType;
    }

    public final void setShowType(BadgeShowType badgeShowType) {
        this.showType = badgeShowType;
    }

    @Override
    public final String toString() {
        return FormatUtils.format2("NoticeGroupAttrs:%s,%s", getObjects());
    }
}
