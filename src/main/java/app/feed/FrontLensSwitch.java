/*
 * Front lens support callback that reports a recording state to the session's camera callback.
 * When the API is real and the front_lens_feature flag is set, false is reported in place of the
 * switch value; otherwise the value is passed through. Unlike FlashLightSwitch, it writes no
 * session field.
 */
package app.feed;

public final class FrontLensSwitch extends FlashSupportCallback {
    @Override
    public final void onUnavailable() {
        CameraCallback callback = host.callback;
        if (callback != null)
            callback.onRecordingChanged(false);
    }

    @Override
    public final void onSwitchChanged(boolean on) {
        boolean value = false;
        if (LocalTestFeatureFlags.isRealApi() && CameraFeatureKevaHolder.getKeva().getBoolean("front_lens_feature", value)) {
            on = false;
        }
        // With no callback set, the change is dropped and nothing records it.
        CameraCallback callback = host.callback;
        if (callback != null) {
            callback.onRecordingChanged(on);
        }
    }

    public FrontLensSwitch(CameraSession session) {
        super();
        this.host = session;
    }

    public CameraSession host;
}
