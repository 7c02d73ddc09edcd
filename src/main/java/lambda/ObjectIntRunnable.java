package lambda;

import app.feed.MediaPlayerHolder;

import android.media.MediaPlayer;

/**
 * Work posted for a captured object and an int, chosen by index. 5 follows a music preview
 * (CountdownFragment): it hands the player's position to the holder's index listener and polls
 * again until the position reaches the end mark, where playback pauses.
 */
public final class ObjectIntRunnable implements Runnable {
    public static final long POLL_INTERVAL_MS = 50L;

    public final Object target;
    public final int value;
    public final int index;

    public ObjectIntRunnable(Object target, int value, int index) {
        this.target = target;
        this.value = value;
        this.index = index;
    }

    @Override
    public void run() {
        if (index == 5) {
            MediaPlayerHolder holder = (MediaPlayerHolder) target;
            MediaPlayer player = holder.mediaPlayer;
            if (holder.released || player == null) {
                return;
            }
            int position = player.getCurrentPosition();
            if (holder.indexListener != null) {
                holder.indexListener.onIndexChanged(position);
            }
            if (position >= value) {
                player.pause();
            } else if (player.isPlaying()) {
                holder.handler.postDelayed(this, POLL_INTERVAL_MS);
            }
        }
    }
}
