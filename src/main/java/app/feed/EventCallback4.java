package app.feed;

import java.util.HashMap;
import java.util.Map;

/**
 * What a play session tells its listener about a video it prepares: the video's key, the player's
 * info, the data loader serving it, the kind of URL played (-1 until known), the time each stage
 * took and extra values for the play events.
 */
public class EventCallback4 {
    public final String key;
    public PlayerInfo playerInfo;
    public String dataLoaderName;
    public int urlType = -1;
    public Map<String, Object> stageTimes;
    public final HashMap<String, Object> extras = new HashMap<>();
    /** Report this play's events even where the config turns the report off. */
    public boolean force;

    public EventCallback4(String key) {
        this.key = key;
    }

    public void setDataLoaderName(String name) {
        this.dataLoaderName = name;
    }
}
