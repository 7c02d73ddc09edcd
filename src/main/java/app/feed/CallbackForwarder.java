package app.feed;

/**
 * Opens the camera session when a callback of type 1000 arrives.
 */
public final class CallbackForwarder implements NativeCallback {

    public IndexedFunction host;

    public CallbackForwarder(IndexedFunction host) {
        this.host = host;
    }

    /**
     * Any type other than 1000 is ignored; host.target must be a CameraSession or the cast throws
     * ClassCastException.
     */
    @Override
    public void onCallback(int type, long num, double num2, String msg) {
        if (type == 1000) {
            ((CameraSession) host.target).open();
        }
    }
}
