package feed;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.main.homepage.viewholder.BaseViewHolder;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The player of a photo-mode page. The photos need no decoder, so starting shows the first frame at
 * once; it keeps the play state and tells its listeners of each change.
 */
public class PlayerController {
    public final BaseViewHolder holder;
    private final List<PlayerEventListener> listeners = new CopyOnWriteArrayList<>();
    private final Playback playback = new Playback();

    public PlayerController(BaseViewHolder holder) {
        this.holder = holder;
    }

    public void addListener(PlayerEventListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public Playback playback() {
        return playback;
    }

    public Playback state() {
        return playback;
    }

    public void startPlay() {
        String id = itemId();
        playback.playing = true;
        for (PlayerEventListener listener : listeners) {
            listener.onPlayStarted(id);
            listener.onRenderFirstFrame(id, null);
        }
    }

    private String itemId() {
        Aweme aweme = holder.aweme;
        return aweme != null ? aweme.aid : null;
    }

    public final class Playback {
        public boolean playing;

        public boolean isPlaying() {
            return playing;
        }

        public void pause() {
            if (playing) {
                playing = false;
                for (PlayerEventListener listener : listeners) {
                    listener.onPlayPaused(itemId(), null);
                }
            }
        }

        public void resume() {
            if (!playing) {
                playing = true;
                for (PlayerEventListener listener : listeners) {
                    listener.onPlayStarted(itemId());
                }
            }
        }
    }
}
