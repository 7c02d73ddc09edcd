package lambda;

import app.feed.MediaPlayerController;
import app.feed.MusicRecommendFragment;
import app.feed.EditorPublishStoragePermissionCallback;

/**
 * Work posted for a captured object, chosen by index. 135 starts the recommended music's player
 * (MusicRecommendFragment's auto-play), if it has one. 103 starts the publish that waited on the
 * storage permission (EditorPublishStoragePermissionCallback's grant), with the publish context it holds.
 */
public final class ObjectRunnable implements Runnable {
    public final Object target;
    public final int index;

    public ObjectRunnable(Object target, int index) {
        this.target = target;
        this.index = index;
    }

    @Override
    public void run() {
        if (index == 103) {
            EditorPublishStoragePermissionCallback callback = (EditorPublishStoragePermissionCallback) target;
            callback.fragment.startPublish(callback.publishContext);
        } else if (index == 135) {
            MediaPlayerController player = ((MusicRecommendFragment) target).recommendPlayer;
            if (player != null) {
                player.play();
            }
        }
    }
}
