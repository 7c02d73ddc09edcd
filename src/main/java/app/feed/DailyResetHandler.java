/*
 * Runs the daily reset on the main looper. When message 1 arrives, the handler hides the feed
 * signal tower, turns free mode on and schedules the next reset a full day ahead. scheduleNextDay
 * works out the delay and hands it to a ScheduleTask on TaskExecutor. That task replaces the timer
 * kept in the static pendingTimer, which this class and ScheduleTask share.
 */
package app.feed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.Calendar;

public final class DailyResetHandler extends Handler {
    public static final DailyResetHandler INSTANCE = new DailyResetHandler();
    /**
     * Token of the running delay; ScheduleTask cancels it and stores the next one, so each new
     * schedule cancels the previous timer.
     */
    public static CancellationToken pendingTimer;

    public DailyResetHandler() {
        super(Looper.getMainLooper());
    }


    /**
     * truncValue true gives exactly 86,400,000 ms. False measures to the next local midnight from
     * the tracker host's timestamp, or from the system clock when there is no host.
     */
    public static void scheduleNextDay(boolean truncValue) {

        long delay = 0L;
        if (truncValue) {
            delay = 24 * 60 * 60 * 1000L;
        } else {
            long now;
            DataFreeHost trackerHost = ManagerProxy.currentTracker();
            if (trackerHost != null) {
                now = trackerHost.getTimestamp();
            } else {
                now = System.currentTimeMillis();
            }
            Calendar currentCal = Calendar.getInstance();
            currentCal.setTimeInMillis(now);

            // Time left until local midnight
            int hoursLeft = 24 - currentCal.get(Calendar.HOUR_OF_DAY) - 1;
            int minutesPerHour = 60;
            int secondsPerMinute = 60;
            int secondsPerHour = 1 * 60 * 60;
            // Example at 22:30:15: 1 × 3600 + (60 − 30 − 1) × 60 + (60 − 15) = 3600 + 1740 + 45 =
            // 5385 s. At 00:00:00 the sum is 23 × 3600 + 59 × 60 + 60 = 86,400 s, a full day.
            delay = (long) (hoursLeft * secondsPerHour) + (long) ((minutesPerHour - currentCal.get(Calendar.MINUTE) - 1) * secondsPerMinute) + (long) (secondsPerMinute - currentCal.get(Calendar.SECOND));
            delay = delay * 1000L;
        }

        TaskExecutor.call(new ScheduleTask(delay));
    }

    @Override
    public final void handleMessage(Message msg) {
        if (msg.what == 1) {
            // Drops any other queued message 1, so a duplicate delivery does not run the reset
            // twice.
            removeMessages(1);
            EntranceManager.showOrHide(EntranceSource.FEED_SIGNAL_TOWER, EntranceVisibility.HIDE, DailyResetSignalTowerNoOpClickListener.INSTANCE);
            ManagerProxy.INSTANCE.setFreeModeEnabled(true);
            boolean dailyReset = true;
            // Later resets use the fixed 24-hour delay instead of recomputing midnight.
            scheduleNextDay(dailyReset);
        }

    }
}
