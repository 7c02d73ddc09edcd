package app.feed;

import java.util.HashMap;
import java.util.Map;

/**
 * What a play session tells its listener about a video it prepares: the video's key, the player's
 * info, the data loader serving it, the kind of URL played (-1 until known), the time each stage
 * took and extra values for the play events.
 */
public class PlaySessionParams {
    public final String key;
    public PlayerInfo playerInfo;
    public String dataLoaderName;
    public int urlType = -1;
    public Map<String, Object> stageTimes;
    public final HashMap<String, Object> extras = new HashMap<>();
    /** Report this play's events even where the config turns the report off. */
    public boolean force;
    /**
     * Filled just before the listener hears of the prepare: the start position, the current
     * position, the duration, the play mode (2 when it starts on its own, 3 when not), and the
     * source's flags and type.
     */
    public long position;
    public long currentPosition;
    public long duration;
    public int mode;
    public boolean flag;
    public int extraFlags;
    public int extraType;

    public PlaySessionParams(String key) {
        this.key = key;
    }

    public void setDataLoaderName(String name) {
        this.dataLoaderName = name;
    }
}
