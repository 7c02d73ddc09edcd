/*
 * Wraps four two-argument callbacks, each bound to a receiver whose type depends on dispatchIndex:
 * a user for follow-click reporting, a mapper for media timings, a data-free service for NPS close
 * reports, and a char array for searching text.
 */
package app.feed;

import com.ss.android.ugc.aweme.profile.model.User;

import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public class IndexedTwoArgFunction extends LambdaBase implements Function2 {
    public final int dispatchIndex;

    public Object receiver;

    public IndexedTwoArgFunction(Object receiver, int idx) {
        super(2);
        this.dispatchIndex = idx;
        this.receiver = receiver;
    }

    public static final Object invokeStep0(IndexedTwoArgFunction self, Object o, Object o2) {
        final CharSequence traceId = (String) o2;
        boolean z;
        // z is true when the trace id is null or empty; the first argument is not read.
        if (traceId != null && traceId.length() != 0) {
            z = false;
        } else {
            z = true;
        }

        User user = (User) self.receiver;
        // Follow status 0 is reported as not following whatever the trace id; any other status
        // lets the trace id pick between the two following statuses.
        if (user.getFollowStatus() == 0) {
            FindFriendsReporter.reportFollowClick(user, NotFollowingStatus.INSTANCE);
        } else if (!z) {
            FindFriendsReporter.reportFollowClick(user, FollowingWithTraceStatus.INSTANCE);
        } else {
            FindFriendsReporter.reportFollowClick(user, FollowingStatus.INSTANCE);
        }
        return Unit.INSTANCE;
    }

    public static final Object invokeStep1(IndexedTwoArgFunction self, Object o, Object o2) {
        final long value = ((Number) o2).longValue();
        final MediaTiming timing = (MediaTiming) ((ItemMapper) self.receiver).apply(o);
        // The start is filled from the second argument only when a positive duration has no start
        // yet: duration 5000, start 0 and value 1200 give start 1200. The same mutated object is
        // logged and returned.
        if (timing.durationMs > 0L && timing.startMs <= 0L && value > 0L) {
            timing.startMs = value;
        }
        TimingLogger.log(timing.key, timing.startMs, timing.durationMs);
        return timing;
    }

    public static final Object invokeStep2(IndexedTwoArgFunction self, Object o, Object o2) {
        final String npsCloseType = (String) o;
        Map map = (Map) o2;
        ((DataFreeService) self.receiver).reportNpsClose(npsCloseType, map);
        return Unit.INSTANCE;
    }

    public static final Object invokeStep3(IndexedTwoArgFunction self, Object o, Object o2) {
        CharSequence charSequence = (CharSequence) o;
        int intValue = ((Number) o2).intValue();
        int index = StringSearchKt.indexOfAny(charSequence, (char[]) self.receiver, intValue, false);
        // A negative index means no match and yields null; a match yields the index paired with 1.
        if (index < 0) {
            return null;
        }
        return new Pair(Integer.valueOf(index), 1);
    }

@Override public final Object invoke(Object p1, Object p2) {
        switch (dispatchIndex) {
            case 0: return invokeStep0(this, p1, p2);
            case 1: return invokeStep1(this, p1, p2);
            case 2: return invokeStep2(this, p1, p2);
            case 3: return invokeStep3(this, p1, p2);
            default: return null;
        }
    }
}
