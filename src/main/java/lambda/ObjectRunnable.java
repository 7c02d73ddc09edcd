package lambda;

import app.feed.MediaPlayerController;
import app.feed.MusicRecommendFragment;

/**
 * Work posted for a captured object, chosen by index. 135 starts the recommended music's player
 * (MusicRecommendFragment's auto-play), if it has one.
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
        if (index == 135) {
            MediaPlayerController player = ((MusicRecommendFragment) target).recommendPlayer;
            if (player != null) {
                player.play();
            }
        }
    }
}
