package app.feed;

import Y.ARunnableS2S0100000_1;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Static poll state. The handler uses the main looper, so posted tasks run on the main thread.
 */
public final class PollScheduler {
    public static boolean isEnabled;
    public static boolean isShowing;
    public static boolean isFeedVisible;
    public static boolean isPolling;
    /**
     * Set by the first ActivityTaskManager that starts the poll loop once its tasks are loaded, so
     * managers loaded later do not start it again. Unlike isPolling, stopPolling leaves it set.
     */
    public static boolean polling;
    public static HashMap<String, Boolean> shownAids = new HashMap<>();
    public static final List<FeedPollListener> listeners = new ArrayList<>();
    public static final Handler handler = new Handler(Looper.getMainLooper());
    public static final Runnable pollRunnable = FeedAwemePollTask.INSTANCE;
    public static final Function0<Unit> midnightTask = ArrayAccessor.get$arr$(82);

    /**
     * Called before a task manager starts the poll loop. The handler, the poll runnable and the
     * listener list are all built when this class loads, so there is nothing left to set up here.
     */
    public static void prepare() {
    }

    public static void startPolling() {
        // Guards against a second start while polling, which would run two loops side by side.
        // Nothing starts without a listener.
        if (isPolling || listeners.isEmpty()) {
            return;
        }
        isPolling = true;
        handler.postDelayed(pollRunnable, 1000L);
    }

    public static void stopPolling() {
        if (isPolling) {
            isPolling = false;
            // Removes only the pending tick of the poll loop.
            handler.removeCallbacks(pollRunnable);
        }
    }

    public static void removeListener(FeedPollListener awemeListener3) {
        List<FeedPollListener> list = listeners;
        list.remove(awemeListener3);
        // Polling stops as soon as the last listener is removed.
        if (list.isEmpty()) {
            stopPolling();
        }
    }

    /* Posts the midnight task so that it runs at the start of the next day. */
    public static void scheduleMidnightReset() {
        int i = TimeUtils.currentUnixSeconds();
        long currentUnixSeconds = TimeUtils.currentUnixSeconds() * 1000L;
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date(currentUnixSeconds));
        // Calendar fields 11 to 14 are HOUR_OF_DAY, MINUTE, SECOND and MILLISECOND. Together they
        // truncate the time to local midnight today.
        calendar.set(11, 0);
        calendar.set(13, 0);
        calendar.set(12, 0);
        calendar.set(14, 0);
        // Example: at 22:30 local, midnight plus 86400 s is 90 minutes ahead, so the delay below
        // is 5400 s, or 5,400,000 ms.
        long timeInMillis = (calendar.getTimeInMillis() / 1000) + 86400 + 0;
        Function0<Unit> function0 = midnightTask;
        handler.postDelayed((Runnable) (function0 != null ? new ARunnableS2S0100000_1(function0, 342) : function0), (timeInMillis - i) * 1000);
    }
}
