package app.feed;

import java.util.HashMap;
import java.util.Map;

/**
 * Parameters of a play-failure event: the fixed fields PlayEventCallable fills one by one, and,
 * as a map, the extra keys put after them (CDN state, config maps, player extras).
 */
public final class PlayFailureEventParams extends HashMap<String, Object> {
    public String playKey;
    public String surfaceInfo;
    public int resolution;
    public String playerTag;
    public String errorCode;
    public String hardwareDecode;
    public String sessionId;
    public String traceId;
    public Map<String, Object> extras;
    public long startupTime;
    public String playUrl;
    public long duration = -1L;
    public long waitTime;
    public String preloadState;
    public float speed;
    public String cacheKey;
}
