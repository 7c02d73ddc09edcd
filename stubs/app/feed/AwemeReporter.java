package app.feed;

/**
 * Plain stand-in for the outside monitor's report of a feed video handed to the player without a
 * valid id (its aid): the event it would go to the SDK monitor under is not in this program, so
 * nothing is sent.
 */
public final class AwemeReporter {
    private AwemeReporter() {
    }

    public static void report(String aid) {
    }
}
