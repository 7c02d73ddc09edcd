/*
 * Forwards each engine event unchanged to the NativeCallback target given at construction, and
 * ignores events while that field is null.
 */
package app.feed;

public final class NativeCallbackRelay implements MediaEngineEventCallback {
    public NativeCallback target;

    public NativeCallbackRelay(NativeCallback target) {
        this.target = target;
    }

    @Override
    public void onEvent(int type, int ext, float value, String message) {
        if (this.target != null) {
            this.target.onCallback(type, ext, value, message);
        }
    }
}
