/*
 * Feed kinds, each with a string key. map looks up a constant by its key; for example,
 * map.get("detail") returns DETAIL_FEED.
 */
package app.feed;

import java.util.LinkedHashMap;
import java.util.Map;

public enum FeedType {
    RECOMMEND_FEED("homepage_hot"),
    FOLLOW_FEED("homepage_follow"),
    DETAIL_FEED("detail"),
    FRIENDS_FEED("homepage_friends");

    public static final FeedTypeCompanion Companion = new FeedTypeCompanion((byte)0);

    public final static Map<String,FeedType> map;

    public final String key;

    static {
        FeedType[] types = FeedType.values();
        int capacity = CapacityMath.capacityFor(types.length);
        // Capacity is at least 16, and LinkedHashMap keeps declaration order when iterating.
        Map<String,FeedType> byKey = new LinkedHashMap<String,FeedType>(capacity < 16 ? 16 : capacity);
        for(FeedType v:types){
            // A repeated key would overwrite the earlier constant; the four keys here are
            // distinct.
            byKey.put(v.key,v);
        }
        map = byKey;
    }

    FeedType(String key) {
        this.key = key;
    }

}
