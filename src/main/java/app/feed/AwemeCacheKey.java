/*
 * Immutable descriptor for a timed Aweme request: the kind and tag go to the TimedRequest parent,
 * and the constructor copies the rest into public final fields.
 */
package app.feed;

import com.ss.android.ugc.aweme.feed.model.Aweme;

public class AwemeCacheKey extends TimedRequest<Aweme> {
    public AwemeCacheKey(int kind, long time, long interval, String prefix, String tag, int index, int size) {
        super(kind, tag);
        createTime = time;
        // updateTime receives the interval argument unchanged.
        updateTime = interval;
        key = prefix;
        pageIndex = index;
        pageSize = size;
    }

    public final long createTime;
    public final long updateTime;
    public final String key;
    public final int pageIndex;
    public final int pageSize;
}
