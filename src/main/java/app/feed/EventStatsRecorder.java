/*
 * Counts events per tag-and-type pair and queues a JSON pair for each accepted event. Both the
 * counts and the queue live in static thread-safe collections.
 */
package app.feed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Pair;

import org.json.JSONObject;

public final class EventStatsRecorder {
    /**
     * Volatile, so a change from another thread is seen by the next recordEvent call.
     */
    public static volatile boolean disabled;
    public static final ConcurrentHashMap<String, Integer> eventCounts = new ConcurrentHashMap<>();

    public static final List<Pair<JSONObject,JSONObject>> pendingEvents =  Collections.synchronizedList(new ArrayList());
    public static void recordEvent( String tag
                                  , String type
                                  , long duration
                                  , boolean isMainThread){
        try {
            if (disabled) {
                return ;
            }

            // A null or empty tag, or an empty type, drops the event without counting it.
            if ( tag == null || tag.length() == 0 || type.length() == 0){
                return ;
            }

            // The key is plain concatenation, so tag "ab" with type "c" and tag "a" with type "bc"
            // share one count.
            String s = tag + type;
            // merge starts a key at 1 and adds 1 on each later call. For example, the third call
            // with tag "feed" and type "load" leaves key "feedload" at 3.
            EventStatsRecorder.eventCounts.merge(s, 1, Integer::sum);
            JSONObject tagInfo = new JSONObject();
            tagInfo.put("tag", tag);
            tagInfo.put("type", type);
            JSONObject stats = new JSONObject();
            stats.put("duration", duration);
            stats.put("is_main_thread", isMainThread);
            // The count is read after the merge, so it includes this event, though a concurrent
            // call may already have raised it further.
            stats.put("count", EventStatsRecorder.eventCounts.get(s));
            // Each pair holds the tag info first and the stats second.
            pendingEvents.add(new Pair(tagInfo, stats));
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
