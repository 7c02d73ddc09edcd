package app.feed;

/**
 * The key of a home page top tab by its index: 0 For You, 1 Following, 2 Friends, 3 Rewards;
 * null for any other index.
 */
public final class TabKeyMapper {
    public static String keyFor(int index) {
        switch (index) {
            case 0:
                return "FORYOU";
            case 1:
                return "FOLLOWING";
            case 2:
                return "FRIENDS";
            case 3:
                return "REWARDS";
            default:
                return null;
        }
    }
}
