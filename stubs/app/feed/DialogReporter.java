package app.feed;

/**
 * Plain stand-in for the outside event log's long-press options dialog shown event: its name
 * appears nowhere in the tree, so nothing is logged.
 */
public final class DialogReporter {
    private DialogReporter() {
    }

    public static void report() {
    }
}
