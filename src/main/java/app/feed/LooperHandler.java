/*
 * Handler with no overrides; the no-argument form uses the creating thread's looper.
 */
package app.feed;

import android.os.Handler;
import android.os.Looper;

/**
 * Looper-based handler
 *
 */
public final class LooperHandler extends Handler {

    public LooperHandler() {
    }

    public LooperHandler(Looper looper) {
        super(looper);
    }
}
