/*
 * Quits a session's HandlerThread on release, leaves null threads and main-looper threads alone,
 * and ignores the session argument.
 */
package app.feed;

import android.os.HandlerThread;
import android.os.Looper;

/**
 * 线程释放器。主 Looper 上的线程不释放，其他线程 quitSafely。
 */
public final class SafeThreadReleaser implements ThreadBinder {
    @Override
    public final void releaseThread(PlaySession session, HandlerThread thread) {
        if (thread == null) {
            return;
        }
        if (thread.getLooper() == Looper.getMainLooper()) {
            return;
        }
        thread.quitSafely();
    }
}
