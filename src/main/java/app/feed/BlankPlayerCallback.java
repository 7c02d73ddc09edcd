/*
 * Load callback for a half-screen dialog that ignores each event it overrides, except
 * clearBackground.
 */
package app.feed;

import org.json.JSONObject;

public final class BlankPlayerCallback extends LynxLoadCallback {
    public HalfDialogFragment host;

    @Override
    public final void onError(String str) {
    }

    @Override
    public final void onMessage(String str) {
    }

    @Override
    public final void onEventData(JSONObject jSONObject) {
    }

    @Override
    public final void onExtraData(JSONObject jSONObject) {
    }

    @Override
    public final void onProgress(String str) {
    }

    @Override
    public final void onShow() {
    }

    @Override
    public final void onReady() {
    }

    public BlankPlayerCallback(HalfDialogFragment halfDialogFragment) {
        this.host = halfDialogFragment;
    }

    @Override
    public final void clearBackground() {
        // Acts only when the panel asks for a transparent background and the root layout exists.
        // It sets the corner radius to 0, then removes the background drawable.
        if (this.host.panelParam.transparentBackground && this.host.rootLayout != null) {
            this.host.rootLayout.setRadius(0.0f);
            this.host.rootLayout.setBackground(null);
        }
    }
}
