/*
 * Holds a scene string, an elapsed time and a count, and call() uses type to pick one of three
 * jobs on them. The jobs report an IM inbox load failure, load and convert a feed item list, or
 * report a social avatar load. The two constructors differ in argument order, and the second fixes
 * retryTimes at 10. The feed job returns the converted list, while the two report jobs return
 * Unit.
 */
package Y;

import app.feed.AwemeListItem;
import app.feed.ColdStartHolder;
import app.feed.AppEventLogger;
import app.feed.EventParams;
import app.feed.FeedItemListConverter;
import app.feed.ImEventReporter;
import app.feed.AwemeListManager;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.main.homepage.fragment.data.model.FeedItemList;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import kotlin.Unit;

public class ACallableS0S1001100_1 implements Callable {
    public final int type;
    public long elapsedTime;
    public String scene;
    public int retryTimes;

    /**
     * The selector comes last, after the time, scene and count.
     */
    public ACallableS0S1001100_1(long j, String str, int i, int i2) {
        this.type = i2;
        this.elapsedTime = j;
        this.scene = str;
        this.retryTimes = i;
    }

    /**
     * Takes the scene first and the selector last, and sets retryTimes to 10 instead of taking it
     * as an argument.
     */
    public ACallableS0S1001100_1(String str, long j, int i) {
        this.type = i;
        this.scene = str;
        this.elapsedTime = j;
        this.retryTimes = 10;
    }

    public static final Object reportImInboxLoad(ACallableS0S1001100_1 callable) {
        Map linkedHashMap = new LinkedHashMap();
        // result is always "-1", and scene is sent as error_msg, with null sent as an empty
        // string.
        linkedHashMap.put("cost_time", String.valueOf(callable.elapsedTime));
        linkedHashMap.put("result", "-1");
        String str = callable.scene;
        if (str == null) {
            str = "";
        }
        linkedHashMap.put("error_msg", str);
        linkedHashMap.put("retry_times", String.valueOf(callable.retryTimes));
        // Milliseconds since the recorded cold start; for example, a cold start at 1000 and a
        // current time of 4500 gives "3500".
        linkedHashMap.put("cold_start_time_diff", String.valueOf(System.currentTimeMillis() - ColdStartHolder.coldStartTime));
        ImEventReporter.reportWithCache("im_inbox_load", linkedHashMap);
        return Unit.INSTANCE;
    }

    public static final Object runLoadFeedItems(ACallableS0S1001100_1 callable) {
        return callable.loadFeedItems();
    }

    public static final Object reportSocialAvatarLoad(ACallableS0S1001100_1 callable) {
        EventParams m = new EventParams();
        String str = callable.scene;
        m.put("scene", str);
        int i = callable.retryTimes;
        // Under this event, retryTimes is sent as hit_cache and elapsedTime as check_elapse_time.
        m.put("hit_cache", i);
        long j = callable.elapsedTime;
        m.put("check_elapse_time", j);
        AppEventLogger.logMap("social_avatar_load", m.map);
        return Unit.INSTANCE;
    }

    public FeedItemList loadFeedItems() {
        try {
            String scene = this.scene;
            long elapsedTime = this.elapsedTime;
            int retryTimes = this.retryTimes;
            // The first AwemeListItem argument is 1 when elapsedTime is 0 and 2 otherwise. The
            // list is fetched under a cache key built from 15 and scene, then converted.
            FeedItemList convert = FeedItemListConverter.convert(AwemeListManager.fetchAwemeList(AwemeListManager.buildCacheKey(15, scene), new AwemeListItem(elapsedTime == 0L ? 1 : 2, scene, elapsedTime, retryTimes)));
            List<Aweme> items = convert.getItems();
            if (items != null) {
                items.size();
            }
            return convert;
        } catch (Exception e) {
            throw e;
        }
    }

    @Override
    public final Object call() {
        // Types 0 to 2 run a job, and any other value returns null.
        switch (this.type) {
            case 0:
                return reportImInboxLoad(this);
            case 1:
                return runLoadFeedItems(this);
            case 2:
                return reportSocialAvatarLoad(this);
            default:
                return null;
        }
    }
}
