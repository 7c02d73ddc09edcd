package app.feed;

/**
 * Maps a tab id to the name of its panel tab.
 */
public final class MusicTabNames {
    /**
     * A null tab throws. Any value other than the two tab labels maps to "unknown".
     */
    public static final String tabNameFor(String tab) {
        if (tab.equals(MusicTabType.RECOMMEND.label)) {
            return "discover_tab";
        }
        if (tab.equals(MusicTabType.FAVORITE.label)) {
            return "favorites_tab";
        }
        return "unknown";
    }
}
