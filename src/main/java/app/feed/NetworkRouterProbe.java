/*
 * Connects an upload speed probe to a NetworkRouter: probeSpeed runs a network check using the
 * auth key's video config, and onProbeResult stores the measured speed and notifies the router's
 * listener once.
 */
package app.feed;

import com.ss.android.ugc.aweme.creativetool.uploader.model.UploadAuthKey;

public final class NetworkRouterProbe implements ProbeListener {
    public UploadAuthKey authKey;
    public NetworkRouter router;

    public NetworkRouterProbe(NetworkRouter networkRouter, UploadAuthKey uploadAuthKey) {
        this.router = networkRouter;
        this.authKey = uploadAuthKey;
    }

    @Override
    public final int probeSpeed() {
        UploadVideoConfig uploadVideoConfig = this.authKey.videoConfig;
        // Without a video config no check is run and -1 is returned.
        if (uploadVideoConfig == null) {
            return -1;
        }
        return UploaderNetCheck.checkNetState(uploadVideoConfig, "BDUploadSpeedProbe");
    }

    @Override
    public final void onProbeResult(int i, int i2, String str) {
        // Codes 1 and 5 mean success; for example (5, 320, info) stores speed 320 and then calls
        // onSuccess.
        if (!(i != 1 && i != 5)) {
            this.router.speed = i2;
            CreativeToolLog.info("CreativeNetworkRouterImpl: success, speed: " + i2 + ", info: " + str);
        }
        NetworkRouter networkRouter = this.router;
        UploadRouteProber listener = networkRouter.listener;
        if (listener != null && (i == 1 || i == 5)) {
            listener.onSuccess();
        }
        // Any other result code is reported to the listener as a failure.
        UploadRouteProber listener2 = networkRouter.listener;
        if (listener2 != null && i != 1 && i != 5) {
            listener2.onFailure();
        }
        // Clearing the listener means any later result notifies nobody.
        networkRouter.listener = null;
    }
}
