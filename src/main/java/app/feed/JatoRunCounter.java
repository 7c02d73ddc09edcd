package app.feed;

/** How many Jato priority boosts are in flight; a boost does its work only while fewer than 2 are. */
public final class JatoRunCounter {
    public static int count;

    private JatoRunCounter() {
    }
}
