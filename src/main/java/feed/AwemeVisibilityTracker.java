package feed;

import android.os.SystemClock;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import kotlin.jvm.functions.Function0;

/** Which item is on screen and since when; AwemeExitTracker closes the stretch. */
public final class AwemeVisibilityTracker {
    public static String visibleKey;
    public static long visibleSince;

    private AwemeVisibilityTracker() {
    }

    /** key gives the item's key (its aid) when it is needed. */
    public static void track(Aweme aweme, Function0<?> key) {
        Object value = key.invoke();
        visibleKey = value != null ? value.toString() : aweme.aid;
        visibleSince = SystemClock.elapsedRealtime();
    }
}
