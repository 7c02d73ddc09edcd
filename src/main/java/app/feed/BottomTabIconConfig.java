/*
 * Describes a tab icon: its icon and badge ids, a tint, an optional image URL and a visibility
 * flag, all compared and printed by value.
 */
package app.feed;

import com.ss.android.ugc.aweme.base.model.UrlModel;

public final class BottomTabIconConfig {
    public int iconId;
    public final int tintColor;
    public int badgeId;
    public UrlModel url;
    public boolean visible;

    // Set bits in defaultsMask replace the matching arguments with their default values.
    public BottomTabIconConfig(int iconId, int tintColor, int badgeId, boolean visible, int defaultsMask) {
        // Mask bits: 2 zeroes tintColor, 4 zeroes badgeId, and 0x20 forces visible to true. iconId
        // is always kept, and url always starts out null.
        int resolvedTintColor = (defaultsMask & 2) != 0 ? 0 : tintColor;
        int resolvedBadgeId = (defaultsMask & 4) != 0 ? 0 : badgeId;
        boolean resolvedVisible = (defaultsMask & 0x20) != 0 ? true : visible;
        this.iconId = iconId;
        this.tintColor = resolvedTintColor;
        this.badgeId = resolvedBadgeId;
        this.url = null;
        this.visible = resolvedVisible;
    }

    private Object[] fields() {
        // The fifth slot is always null, so it prints as null and never affects equality. url,
        // badgeId, iconId and visible are mutable, and changing them alters hashCode.
        return new Object[]{iconId, tintColor, badgeId, url, null, visible};
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof BottomTabIconConfig && FormatUtils.arraysEqual(((BottomTabIconConfig) obj).fields(), fields()));
    }

    @Override
    public final int hashCode() {
        return java.util.Objects.hash(fields());
    }

    @Override
    public final String toString() {
        return FormatUtils.format2("BottomTabIconConfig:%s,%s,%s,%s,%s,%s", fields());
    }
}
