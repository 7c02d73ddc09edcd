package app.feed;

import android.view.Surface;

import java.util.List;

/**
 * One thing to play: what MediaSourceBuilder describes (url, titles, cover, duration, streams) plus
 * how the player controller handles it (key and id, surface, options, reuse and scheduling).
 */
public final class MediaSource {
    public String url;
    public String title;
    public String subtitle;
    public String cover;
    public long duration;
    public int kind;
    public List<StreamInfo> streams;

    /** Identifies the loaded content; a player loads a given key once. */
    public String key;
    /** Matches a source against pre-rendered and current player items. */
    public String sourceId;
    public PlaySource source;
    public Surface surface;
    public PlayOptions playOptions;
    public PlayEventListener eventListener;
    public int playerType;
    /** How the play found its player item (1, 2 from a pre-render, 3 new, 101/102 reused...). */
    public int reuseType;
    /** Set when the play must not trigger the controller's scheduling. */
    public boolean skipSchedule;
    /** Set once a player has taken the source. */
    public boolean consumed;

    public MediaSource() {
    }

    public MediaSource(byte unused) {
    }
}
