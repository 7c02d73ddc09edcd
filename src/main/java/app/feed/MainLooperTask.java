/*
 * Warms up the SDK with the Context in the capture holder, choosing by the calling thread whether
 * to run it inline or hand it to BaseTask.post; onFinish does nothing.
 */
package app.feed;

import app.lambda.CaptureHolder;

import android.content.Context;
import android.os.Looper;

public final class MainLooperTask implements ForegroundListener {
    public CaptureHolder contextHolder;

    public MainLooperTask(CaptureHolder contextHolder) {
        this.contextHolder = contextHolder;
    }

    @Override
    public final void onFinish() {
    }

    @Override
    public final void execute() {
        // 在主线程时改为异步执行
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            // Taken out of the holder now, so the posted task uses this Context.
            Context context = (Context) this.contextHolder.capturedTarget;
            BaseTask.post(() -> SdkWarmup.warmUp(context));
        } else {
            SdkWarmup.warmUp((Context) this.contextHolder.capturedTarget);
        }
    }
}
