package lambda;

import app.feed.MediaPlayerController;
import app.feed.MusicRecommendFragment;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Work on a pair of captured objects, chosen by index. 19 stops a MusicRecommendFragment's
 * recommendation player, which releases its threads, and clears the fragment's reference to it.
 */
public final class PairCallable implements Callable<Object> {
    public final Object first;
    public final Object second;
    public final int index;

    public PairCallable(Object first, Object second, int index) {
        this.first = first;
        this.second = second;
        this.index = index;
    }

    @Override
    public Object call() {
        switch (index) {
            case 19: {
                MediaPlayerController player = (MediaPlayerController) first;
                MusicRecommendFragment fragment = (MusicRecommendFragment) second;
                player.stop();
                // A player set meanwhile by a newer segment is kept.
                if (fragment.recommendPlayer == player) {
                    fragment.recommendPlayer = null;
                }
                return Unit.INSTANCE;
            }
            default:
                throw new IllegalArgumentException("no callable " + index);
        }
    }
}
