/*
 * Click action that calls onStop on the SyncListener given at construction, or does nothing when
 * that listener is null.
 */
package app.feed;

public final class NotInterestedAction extends ClickableActionBase {
    public SyncListener callback;

    public NotInterestedAction(RequestStateEvent stateEvent, SyncListener syncListener) {
        super(stateEvent);
        this.callback = syncListener;
    }

    @Override
    public final void onAction() {
        SyncListener syncListener = this.callback;
        if (syncListener != null) {
            syncListener.onStop();
        }
    }
}
