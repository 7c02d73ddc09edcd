package app.feed;

/**
 * Outcome of a blank-page check: how long walking the view tree took, how long turning the
 * drawn canvas into the detail took (both in ms), and the detail itself.
 */
public final class BlankDetectResult {
    public final long detectCostMs;
    public final long calculateCostMs;
    public final BlankDetectDetail detail;

    public BlankDetectResult(long detectCostMs, long calculateCostMs, BlankDetectDetail detail) {
        this.detectCostMs = detectCostMs;
        this.calculateCostMs = calculateCostMs;
        this.detail = detail;
    }
}
