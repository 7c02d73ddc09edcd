/*
 * Handler that turns message codes 0 to 3 into ARunnableS2S0100000_1 runnables over the captured
 * CameraManagerImpl and runs each one at once on this handler's looper thread.
 */
package app.feed;

import Y.ARunnableS2S0100000_1;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.ss.android.ugc.aweme.creativetool.record.camera.CameraManagerImpl;

public final class CameraMessageHandler extends Handler {
    /**
     * Its capturedTarget is cast to CameraManagerImpl on every handled message, so it must hold
     * one.
     */
    public LazyInitializer owner;

    public CameraMessageHandler(LazyInitializer lazyInitializer, Looper looper) {
        super(looper);
        this.owner = lazyInitializer;
    }

    @Override
    public final void handleMessage(Message message) {
        Runnable runnable;
        // Mapping is what 2 to 118, 0 to 119, 1 to 120 and 3 to 121; any other code returns before
        // anything runs.
        int i = message.what;
        if (i == 2) {
            runnable = new ARunnableS2S0100000_1((CameraManagerImpl) this.owner.capturedTarget, 118);
        } else if (i == 0) {
            runnable = new ARunnableS2S0100000_1((CameraManagerImpl) this.owner.capturedTarget, 119);
        } else if (i == 1) {
            runnable = new ARunnableS2S0100000_1((CameraManagerImpl) this.owner.capturedTarget, 120);
        } else if (i == 3) {
            runnable = new ARunnableS2S0100000_1((CameraManagerImpl) this.owner.capturedTarget, 121);
        } else {
            return;
        }
        runnable.run();
    }
}
