/*
 * Orders push messages by ascending config priority, with a missing config counted as 0, and then
 * by newest createTime first.
 */
package app.feed;

import java.util.Comparator;

public final class ItemOrderComparator implements Comparator {
    @Override
    public final int compare(Object msg1, Object msg2) {
        int difference;
        PushConfig config1, config2;
        long time1, time2;

        config1 = ((InnerPushMessage) msg1).config;
        difference = ((config1 != null) ? config1.priority : 0);
        config2 = ((InnerPushMessage) msg2).config;
        int delta1 = difference - ((config2 != null) ? config2.priority : 0);
        if (delta1 != 0) {
            return delta1;
        } else {
            time1 = ((InnerPushMessage) msg1).createTime;
            time2 = ((InnerPushMessage) msg2).createTime;
            long delta2 = time1 - time2;
            // Example: equal priorities with times 200 and 100 give -1, so the message created at
            // 200 sorts first.
            return (delta2 > 0L) ? -1 : (delta2 < 0L) ? 1 : 0;
        }
    }
}
