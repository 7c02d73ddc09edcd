/*
 * Passes each media-engine event on, unchanged, to the callback currently stored on the held
 * EngineSession, and drops it when that callback is null.
 */
package app.feed;

public final class CallbackBridge implements MediaEngineEventCallback {
    public EngineSession holder;

    public CallbackBridge(EngineSession holder) {
        this.holder = holder;
    }

    @Override
    public void onEvent(int type, int ext, float value, String message) {
        if (this.holder.callback != null) {
            this.holder.callback.onCallback(type, ext, value, message);
        }

    }
}
