/*
 * Action tied to a request event that, when triggered, calls onStart on its sync listener if one
 * was given.
 */
package app.feed;

public final class CallbackHolder extends ClickableActionBase {
    public SyncListener callback;

    public CallbackHolder(RequestStateEvent event, SyncListener callback) {
        super(event);
        this.callback = callback;
    }

    @Override
    public final void onAction() {
        if (this.callback != null) {
            this.callback.onStart();
        }
    }
}
