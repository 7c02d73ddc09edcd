package app.feed;

/** Page name of a top tab index. Only top tabs 0 to 3 have names; any other index gives null. */
public final class PageNameMapper {
    private PageNameMapper() {
    }

    public static String map(int tab) {
        switch (tab) {
            case 0:
                return "fyp_page";
            case 1:
                return "follow_page";
            case 2:
                return "friend_page";
            case 3:
                return "rewards_page";
            default:
                return null;
        }
    }
}
