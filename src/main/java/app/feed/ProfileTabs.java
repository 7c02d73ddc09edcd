package app.feed;

import java.util.List;
import java.util.Objects;

/**
 * The tabs a profile shows, as tab type ids in order (0 posts, 2 likes, 3 music, 10 private,
 * 15 reposts), and whether the favourites list may be shown. Two are equal when both are.
 */
public final class ProfileTabs {
    public final List<Integer> tabTypes;
    public final boolean hasFollowingTab;

    public ProfileTabs(List<Integer> tabTypes, boolean showFavoriteList) {
        this.tabTypes = tabTypes;
        this.hasFollowingTab = showFavoriteList;
    }

    /** Whether the favourites (likes) list may be shown to others. */
    public boolean isVisible() {
        return hasFollowingTab;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ProfileTabs)) {
            return false;
        }
        ProfileTabs that = (ProfileTabs) other;
        return hasFollowingTab == that.hasFollowingTab && Objects.equals(tabTypes, that.tabTypes);
    }

    @Override
    public int hashCode() {
        return Objects.hash(tabTypes, hasFollowingTab);
    }
}
