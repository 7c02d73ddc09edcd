package app.feed;

/**
 * Plain stand-in for the hybrid container monitor's performance recorder: no monitor is present
 * here to take the page's timings, so record keeps nothing.
 */
public final class PerformanceRecorder {

    private PerformanceRecorder() {
    }

    /** No monitor is present, so nothing is recorded for the page. */
    public static void record(PageContext context, Object extra) {
    }
}
