/*
 * Tracks the current preload scene and forwards each change to DataLoaderHelper.LFLL. While the
 * scene mode is positive and the loader has not started, each change is also queued as a
 * ("MoveTo", scene) pair under the lock.
 */
package app.feed;

import android.text.TextUtils;
import android.util.Pair;

import com.ss.ttvideoengine.DataLoaderHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

public final class PreloadSceneConfig {
    /**
     * moveToScene adds pairs to this list only while holding lock.
     */
    public List<Pair<String, String>> pendingActions = new ArrayList<>();
    public final ReentrantLock lock = new ReentrantLock();
    public String currentScene;

    public PreloadSceneConfig() {
    }

    /**
     * Returns false only for a null or empty name; repeating the current scene returns true but
     * neither forwards nor queues anything.
     */
    public final boolean moveToScene(String scene) {
        if (TextUtils.isEmpty(scene)) {
            return false;
        } else {
            String name = "MoveTo";
            VideoEngineLogger.info("PreloadConfig", "move to scene " + scene);
            String s = this.currentScene;
            if (s == null || !s.equals(scene)) {
                this.currentScene = scene;
                DataLoaderHelper.LFLL(scene);
                if (PlayerExperimentConfigProvider.getSceneMode() > 0) {
                    lock.lock();
                    try {
                        // Actions are only queued while the player has not started yet
                        if (!BitrateHelperHolder.instance.getLoader().mDidStart) {
                            List<Pair<String, String>> actions = this.pendingActions;
                            Pair<String, String> pair = new Pair<String, String>(name, scene);
                            actions.add(pair);
                        }
                    } finally {
                        lock.unlock();
                    }
                }
            }

            return true;
        }
    }
}
