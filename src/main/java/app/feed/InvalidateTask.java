/*
 * Redraws the cover view when either icon-ready callback fires.
 */
package app.feed;

public final class InvalidateTask implements CoverIconReadyListener {
    public AwemeCoverView target;

    public InvalidateTask(AwemeCoverView awemeCoverView) {
        this.target = awemeCoverView;
    }

    /**
     * Any exception from invalidate is printed and swallowed, so a failed redraw never propagates
     * to the listener's caller.
     */
    public static void invalidateSafely(AwemeCoverView coverView) {
        try {
            coverView.invalidate();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFirst() {
        invalidateSafely(this.target);
    }

    @Override
    public void onSecond() {
        invalidateSafely(this.target);
    }
}
