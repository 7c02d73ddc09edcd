/*
 * Sends each FPS sample from a frame monitor to the owning PageSession's page tracker and to its
 * value callback, skipping either one that is null.
 */
package app.feed;

public final class FrameRateListener implements FpsCallback {
    public PageSession session;

    public FrameRateListener(PageSession pageSession) {
        this.session = pageSession;
    }

    @Override
    public final void onFps(double d) {
        if (this.session.tracker != null) {
            this.session.tracker.onFps(d);
        }
        if (this.session.callback != null) {
            this.session.callback.onValue(d);
        }
    }
}
