package app.feed;

/** Checks a play request before a player uses it. */
public final class PlayRequestChecker {
    private PlayRequestChecker() {
    }

    /** Throws for a null request, which the players dereference right after this check. */
    public static void check(PlayRequest source) {
        if (source == null) {
            throw new NullPointerException("source");
        }
    }
}
