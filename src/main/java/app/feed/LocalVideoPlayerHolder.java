/*
 * Creates the shared LocalVideoPlayerManager lazily, locking on the manager's class.
 */
package app.feed;

import com.ss.android.ugc.aweme.video.local.LocalVideoPlayerManager;

public final class LocalVideoPlayerHolder {
    public static LocalVideoPlayerManager getInstance() {
        if (LocalVideoPlayerManager.instance == null) {
            synchronized (LocalVideoPlayerManager.class) {
                // Checked again under the lock, so two threads that race here create only one
                // manager.
                if (LocalVideoPlayerManager.instance == null) {
                    LocalVideoPlayerManager.instance = new LocalVideoPlayerManager();
                }
            }
        }
        return LocalVideoPlayerManager.instance;
    }
}
