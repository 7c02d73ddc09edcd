/*
 * Wraps another FlashSupportCallback: each flash-support notification first runs the base
 * handling, then records the outcome through RecordSettings.setFlipSupport (1 when supported, 2
 * otherwise), and finally forwards the same call to the wrapped callback.
 */
package app.feed;

public final class CameraCallbackProxy extends FlashSupportCallback {
    public FlashSupportCallback wrappedCallback;

    public CameraCallbackProxy(FlashSupportCallback callback) {
        wrappedCallback = callback;
    }

    @Override
    public final void onFlashUnsupported() {
        super.onFlashUnsupported();
        RecordSettings.setFlipSupport(2);
        wrappedCallback.onFlashUnsupported();
    }

    @Override
    public final void onFlashSupportChanged(boolean supported) {
        super.onFlashSupportChanged(supported);
        RecordSettings.setFlipSupport(supported ? 1 : 2);
        wrappedCallback.onFlashSupportChanged(supported);
    }
}
