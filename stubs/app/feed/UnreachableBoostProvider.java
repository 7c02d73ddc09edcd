package app.feed;

import android.content.Context;

/**
 * Plain stand-in for a platform's vendor boost service: that service is part of the device's
 * firmware and is not in this build, so initialize reports it unreachable and CapabilityController
 * then sets up no capabilities. The boost calls have nothing to drive.
 */
public abstract class UnreachableBoostProvider implements BoostProvider {
    @Override
    public boolean initialize(Context context) {
        return false;
    }

    @Override
    public void setCpuFreqMin(long value) {
    }

    @Override
    public void setGpuFreqMin(long value) {
    }

    @Override
    public void setUfsFreqMin(long value) {
    }

    @Override
    public void sceneBegin() {
    }

    @Override
    public void reset() {
    }
}
