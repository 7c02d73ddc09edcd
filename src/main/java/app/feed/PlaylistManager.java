package app.feed;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * FallbackPlayer's play list: the scene it belongs to, the requests in order, which one plays
 * and whether playback runs. clear only empties the list of its own scene.
 */
public final class PlaylistManager {
    /** What FallbackPlayer.getConfig hands out. */
    public final PlaylistInfo playlist = new PlaylistInfo();
    public String scene;
    public final List<PlayRequest> requests = new ArrayList<>();
    public PlayRequest current;
    public boolean playing;

    public PlaylistManager(PlayerSession session, PlayerRequest corePlayer, PlayerEventRouter eventRouter) {
    }

    public final void setPlayList(String scene, List<? extends PlayRequest> requests) {
        this.scene = scene;
        this.requests.clear();
        if (requests != null) {
            this.requests.addAll(requests);
        }
    }

    public final void append(List<? extends PlayRequest> requests) {
        if (requests != null) {
            this.requests.addAll(requests);
        }
    }

    public final void remove(List<? extends PlayRequest> requests) {
        if (requests != null) {
            this.requests.removeAll(requests);
        }
    }

    public final void clear(String scene) {
        if (TextUtils.equals(this.scene, scene)) {
            this.requests.clear();
            this.current = null;
        }
    }

    public final void onPlay(PlayRequest source) {
        this.current = source;
        this.playing = true;
    }

    public final void onPause() {
        this.playing = false;
    }

    public final void onResume() {
        this.playing = this.current != null;
    }

    public final void onStop() {
        this.playing = false;
    }

    public final void release() {
        this.playing = false;
        this.current = null;
        this.requests.clear();
    }
}
