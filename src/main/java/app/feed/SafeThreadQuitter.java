package app.feed;

import android.os.HandlerThread;
import android.os.Looper;

/**
 * 默认线程释放器。主 Looper 上的线程不释放，其他线程 quitSafely。
 */
public final class SafeThreadQuitter implements ThreadBinder {
    @Override
    public final void releaseThread(PlaySession session, HandlerThread thread) {
        // A null thread is a no-op. The main looper is never quit. quitSafely lets messages
        // already due run before the looper stops.
        if (thread == null) {
            return;
        }
        if (thread.getLooper() == Looper.getMainLooper()) {
            return;
        }
        thread.quitSafely();
    }
}
