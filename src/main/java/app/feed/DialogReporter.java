package app.feed;

/** Logs that the long-press options dialog was shown. */
public final class DialogReporter {
    private DialogReporter() {
    }

    public static void report() {
        EventAnalytics.sendEvent("long_press_dialog_show", new java.util.HashMap<String, Object>());
    }
}
