/*
 * Sends each lifecycle callback to two listeners. Every one of onStart, onStop and onEnd first
 * asks the primary's session manager to resume playback, then passes the same call to the
 * secondary when there is one.
 */
package app.feed;

public final class CompositeListener implements ActionListener {
    public ActionListener secondary;
    public AppLaunchListener primary;

    public CompositeListener(AppLaunchListener appLaunchListener, ActionListener actionListener) {
        this.primary = appLaunchListener;
        this.secondary = actionListener;
    }

    @Override
    public final void onStart() {
        this.primary.getSessionManager().resumePlayback();
        ActionListener listener = this.secondary;
        // The secondary is optional; when it is null, only the playback resume runs.
        if (listener != null) {
            listener.onStart();
        }
    }

    @Override
    public final void onStop() {
        this.primary.getSessionManager().resumePlayback();
        ActionListener listener = this.secondary;
        if (listener != null) {
            listener.onStop();
        }
    }

    @Override
    public final void onEnd() {
        this.primary.getSessionManager().resumePlayback();
        ActionListener listener = this.secondary;
        if (listener != null) {
            listener.onEnd();
        }
    }
}
