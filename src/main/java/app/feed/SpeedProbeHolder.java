/*
 * Listener that ties one speed-probe state to an upload auth key. It supplies the probe value from
 * the key's video config, or -1 when there is none. When the test finishes, it records the speed,
 * using 0 on any error code, and then stops, releases and clears the state's tester.
 */
package app.feed;

import com.ss.android.ugc.aweme.creativetool.uploader.model.UploadAuthKey;

public final class SpeedProbeHolder implements SpeedProbeListener {
    public SpeedProbeState state;
    public UploadAuthKey authKey;

    public SpeedProbeHolder(SpeedProbeState state, UploadAuthKey authKey) {
        this.state = state;
        this.authKey = authKey;
    }
    @Override
    public final int getSpeedProbeValue() {
        UploadVideoConfig VideoConfig = this.authKey.videoConfig;
        return VideoConfig == null ? -1 : UploaderNetCheck.checkNetState(VideoConfig, "BDUploadSpeedProbe");
    }

    @Override
    public final void onTestFinished(int errorCode, int speedValue) {
        if (errorCode == 0) {
            this.state.speed = speedValue;
        } else {
            this.state.speed = 0;
        }
        SpeedProbeState state=this.state;
        NetworkSpeedTester networkSpeedTester=state.tester;
        if (networkSpeedTester!=null) {
            networkSpeedTester.stop();
        }
        NetworkSpeedTester networkSpeedTester2= state.tester;
        if (networkSpeedTester2!=null) {
            networkSpeedTester2.release();
        }
        // Clearing the field makes the null check in UploadNetworkTester.startTest build a new
        // tester the next time it runs for this state.
        state.tester=null;
    }
}
