/*
 * Reports inbox load errors the same way HybridContainerCallback.onError does, but with its own
 * fallback text. The report carries the elapsed time since host.loadStartTime and host.lastState.
 * onReady does nothing.
 */
package app.feed;

public final class InboxLynxLoadCallback extends LynxLoadCallback {
    public InboxFragment host;

    public InboxLynxLoadCallback(InboxFragment inboxFragment) {
        this.host = inboxFragment;
    }

    @Override
    public final void onReady() {
    }

    @Override
    public final void onError(String str) {
        ImEventReporter.reportDelayed(str != null ? str : "LynxViewCallback Error", System.currentTimeMillis() - this.host.loadStartTime, this.host.lastState);
    }
}
