/*
 * Flash support callback for a CameraSession. It decides the session's ready flag from the switch
 * state, which can be forced off by a local feature flag, and reports the change to the session's
 * camera callback. When ready turns off, the callback also gets torch off.
 */
package app.feed;

public final class FlashLightSwitch extends FlashSupportCallback {
    @Override
    public final void onUnavailable() {
        CameraCallback callback = host.callback;
        if (callback != null) {
            callback.onPreviewChanged(false);
        }
    }

    @Override
    public final void onSwitchChanged(boolean on) {
        boolean real = LocalTestFeatureFlags.isRealApi();
        boolean value = false;
        // value is still false here, so getBoolean uses false as its default. When the API is real
        // and flash_light_feature is true, ready stays false even if on is true. In every other
        // case ready follows on.
        if (!(real && CameraFeatureKevaHolder.getKeva().getBoolean("flash_light_feature", value))) {
            value = on;
        }
        host.ready = value;
        CameraCallback callback = host.callback;
        if (callback != null)
            callback.onPreviewChanged(host.ready);
        // Turning ready off also reports torch off, so a torch state reported earlier does not
        // stay on.
        if (!host.ready) {
            CameraCallback callback2 = host.callback;
            if (callback2 != null)
                callback2.onTorchChanged(false);
        }
    }

    public FlashLightSwitch(CameraSession session) {
        super();
        this.host = session;
    }

    public CameraSession host;
}
