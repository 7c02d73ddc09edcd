package app.feed;

/**
 * Plain stand-in for the server client of the privacy setting restrictions: its endpoint appears
 * nowhere in the tree, so a fetch brings nothing back and the stored restrictions stay as they are.
 */
public final class PrivacyRestrictionFetcher {
    private PrivacyRestrictionFetcher() {
    }

    public static void fetchRestrictions() {
    }
}
