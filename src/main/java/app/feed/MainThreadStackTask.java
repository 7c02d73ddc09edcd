/*
 * Captures the main thread's current stack into the shared sampler map, keyed by sampleTime. A
 * repeated time overwrites the earlier sample.
 */
package app.feed;

import android.os.Looper;

public final class MainThreadStackTask implements Runnable {
    public long sampleTime;

    public MainThreadStackTask(byte b) {
    }

    public final void run() {
        StackTraceElement[] stackTrace = Looper.getMainLooper().getThread().getStackTrace();
        StackSampler.INSTANCE.samples.put(this.sampleTime, stackTrace);
    }
}
