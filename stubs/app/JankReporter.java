package app;

/**
 * Plain stand-in for the outside monitor's jank report: a jank sample (its filters and extras)
 * would go to the SDK monitor, but the event it is sent under is not in this program, so nothing
 * is sent.
 */
public final class JankReporter {
    private JankReporter() {
    }

    public static void report(JankEvent event) {
    }
}
