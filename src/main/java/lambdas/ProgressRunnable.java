package lambdas;

import app.feed.EngineSeekState;
import app.feed.MediaPlayerController;
import app.feed.MusicTrimFragment;

/**
 * A repeating playback tick, chosen by index. 100 loops the MusicTrimFragment's trimmed clip:
 * every 100 ms it checks whether the clip has played to its end and, if so, plays it again from
 * its start.
 */
public final class ProgressRunnable implements Runnable {
    public final Object owner;
    public final int index;

    public ProgressRunnable(Object owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public void run() {
        if (index != 100) {
            return;
        }
        MusicTrimFragment fragment = (MusicTrimFragment) owner;
        MediaPlayerController player = fragment.musicPlayer;
        if (player == null) {
            return;
        }
        if (System.currentTimeMillis() - fragment.playStartTime >= fragment.getClipLengthMs()) {
            player.seek(0L, EngineSeekState.TE_ENGINE_LAST_SEEK);
            fragment.playStartTime = System.currentTimeMillis();
        }
        fragment.getMainHandler().postDelayed(this, 100L);
    }
}
