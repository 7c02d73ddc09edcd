package app.feed;

import com.ss.android.ugc.aweme.player.sdk.api.PlayerMapListDefaults;

import java.util.List;
import java.util.Map;

/** A player part that can hand out and take a map of its values; by default it has none. */
public interface PlayerMapSource {
    default Map getMap(Map map) {
        return PlayerMapListDefaults.$default$getMap(this, map);
    }

    default void setMap(Map map, List list) {
        PlayerMapListDefaults.$default$setMap(this, map, list);
    }
}
