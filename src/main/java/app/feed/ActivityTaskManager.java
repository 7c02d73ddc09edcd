/*
 * Tracks a daily feed-watching task. loadTasks takes the task list through the onTasksLoaded hook,
 * restores the stored counter, daily count, auto flag and date from KevaCacheManager, resets them
 * when the saved date is not today, and registers with PollScheduler. Each qualifying
 * onAwemeSelected call then adds one to elapsedMinutes until it reaches the pending task's time.
 * At that point the task fires once and pendingTask is cleared. onCancel saves the current state
 * and onConfirm zeroes it. Every stored key goes through CurrentAccountHelper.appendAccountSuffix,
 * and getCurrentTask and isTaskWindowClosed are overridable, returning null and true in the base
 * class.
 */
package app.feed;

import Y.ACallableS0S1000000_1;
import Y.StatsCallable;
import Y.ARunnableS2S0100000_1;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.text.TextUtils;

import com.bytedance.keva.Keva;
import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Random;

public class ActivityTaskManager implements FeedPollListener {
    public int dailyCount;
    /**
     * Counter compared against pendingTask.time. onAwemeSelected adds one per qualifying call, and
     * the value is stored under timeKey.
     */
    public long elapsedMinutes;
    public boolean autoEnabled;
    /**
     * Task waiting to fire, where null means none. onAwemeSelected clears it when the task runs,
     * so the task fires once.
     */
    public TouchPointActivityTask pendingTask;
    public List<TouchPointActivityTask> tasks;
    /**
     * The keys start empty and loadTasks reads them right after onTasksLoaded, so an override that
     * sets them must do so in that hook.
     */
    public String repoKey;
    public String timeKey;
    public String countKey;
    public String dateKey;
    public String flagKey;
    public ActivityTaskManager() {
        Keva.getRepo("referral_default_keva");
        tasks = new ArrayList<>();
        repoKey = "";
        timeKey = "";
        countKey = "";
        dateKey = "";
        flagKey = "";
    }

    /**
     * onTasksLoaded runs first so an override can fill tasks. Any exception is logged, and it
     * can leave fields half loaded and the listener unregistered.
     */
    public final void loadTasks(List<TouchPointActivityTask> t) {
        try {
            onTasksLoaded(t);
            // When the hook leaves tasks null or empty, nothing else runs: no state is read and
            // the listener is not registered.
            if (tasks == null || tasks.isEmpty()) return;
            elapsedMinutes = KevaCacheManager.instance.getLong(repoKey, CurrentAccountHelper.appendAccountSuffix(timeKey), 0);
            dailyCount = KevaCacheManager.instance.getInt(repoKey, CurrentAccountHelper.appendAccountSuffix(countKey));
            // Reads the cached auto flag, loading it from the Keva repo on a cache miss.
            KevaCacheManager cache = KevaCacheManager.instance;
            String flagName = CurrentAccountHelper.appendAccountSuffix(flagKey);
            KevaRepo repo;
            boolean flag;
            // Falls back to false when either key is empty, the repo is not in cache.repos, or its
            // entry is null. On a miss the read uses false as the Keva default and caches the
            // result.
            if (!TextUtils.isEmpty(repoKey) && !TextUtils.isEmpty(flagName) && cache.repos.containsKey(repoKey) && (repo = cache.repos.get(repoKey)) != null) {
                if (!repo.cache.containsKey(flagName)) {
                    flag = repo.keva.getBoolean(flagName, false);
                    repo.cache.put(flagName, new CacheValue(flag, 2, false));
                } else {
                    CacheValue cached = repo.cache.get(flagName);
                    Object value;
                    // A null entry or value throws here, and a stored value that is not a Boolean
                    // fails the cast below.
                    if (cached == null || (value = cached.value) == null) {
                        throw new NullPointerException("");
                    }
                    flag = (Boolean) value;
                }
            } else {
                flag = false;
            }
            autoEnabled = flag;
            TouchPointActivityTask ct = tasks.get(0);
            // An auto-start first task forces the flag on and stores it, overriding whatever value
            // was saved.
            if (ct.autoStart) {
                autoEnabled = true;
                saveFlag(true);
            }
            onTasksUpdated();

            // Checked again because onTasksUpdated can be overridden and may change tasks.
            if (!tasks.isEmpty()) {
                // On a new day while the window is open, the counters and the stored time, count
                // and date are reset. Saving today's date makes this happen only once per day, and
                // the auto flag is turned off unless the first task auto-starts.
                if (!isTaskWindowClosed() && !isToday()) {
                    elapsedMinutes = 0;
                    dailyCount = 0;
                    ct = tasks.get(0);
                    if (!ct.autoStart) {
                        autoEnabled = false;
                        saveFlag(false);
                    }
                    saveDate(currentMidnightMillis());
                    saveCount(0);
                    saveTime(0);
                    onTaskCompleted();
                }

                // Registers only once. Polling starts only when the scheduler is enabled and not
                // already polling, and prepare runs before startPolling.
                if (!PollScheduler.listeners.contains(this)) {
                    PollScheduler.listeners.add(this);
                    if (!PollScheduler.listeners.isEmpty() && PollScheduler.isEnabled) {
                        PollScheduler.prepare();
                        if (!PollScheduler.polling) {
                            PollScheduler.polling = true;
                            PollScheduler.startPolling();
                        }
                    }
                }

                // A null current task keeps any earlier pendingTask.
                TouchPointActivityTask currentTask = getCurrentTask();
                if (currentTask != null) {
                    pendingTask = currentTask;
                }
            }

        } catch (Exception e) {
            Log.e("ActivityTaskManager", "loadTasks failed", e);
        }
    }

    /**
     * Returns the start of the current local day in Unix seconds. For example, a time of 14:30:15
     * is set to 00:00:00.000 of the same day, and its millisecond value is divided by 1000.
     */
    private long currentMidnightMillis() {
        long now = TimeUtils.currentUnixSeconds() * 1000L;
        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date(now));
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTimeInMillis() / 1000;
    }

    /**
     * True only when the date stored by saveDate equals today's midnight from
     * currentMidnightMillis. A date that was never saved reads as 0.
     */
    public final boolean isToday() {
        long saved = KevaCacheManager.instance.getLong(repoKey, CurrentAccountHelper.appendAccountSuffix(dateKey), 0);
        return currentMidnightMillis() == saved;
    }

    private void saveCount(int value) {
        KevaCacheManager.instance.putInt(repoKey, CurrentAccountHelper.appendAccountSuffix(countKey), value);
    }

    private void saveTime(long value) {
        KevaCacheManager.instance.putLong(repoKey, CurrentAccountHelper.appendAccountSuffix(timeKey), value);
    }

    private void saveFlag(boolean value) {
        KevaCacheManager.instance.putBoolean(repoKey, CurrentAccountHelper.appendAccountSuffix(flagKey), value);
    }

    private void saveDate(long value) {
        KevaCacheManager.instance.putLong(repoKey, CurrentAccountHelper.appendAccountSuffix(dateKey), value);
    }

    /**
     * Posts a StatsCallable for the task on the default executor, sending a null task key as an
     * empty string.
     */
    public void runTask(TouchPointActivityTask task) {
        String k = task.taskKey;
        TaskExecutor.call(new StatsCallable(k != null ? k : "", task.taskType, task.time, 1), ThreadPools.defaultExecutor(), null);
    }

    public TouchPointActivityTask getCurrentTask() {
        return null;
    }

    /**
     * The base version reports the window closed, so onAwemeSelected unregisters at once and
     * loadTasks skips the day reset unless this is overridden.
     */
    public boolean isTaskWindowClosed() {
        return true;
    }

    public void onTaskCompleted() {

    }

    public void onReset() {

    }

    @Override
    public final void onAwemeSelected(Aweme aweme) {
        // A closed window unregisters this listener and ends the call before any counting.
        if (isTaskWindowClosed()) {
            PollScheduler.removeListener(this);
            return;
        }
        if (!autoEnabled) return;
        if (pendingTask == null) return;
        // Ads, items with awemeType 101, and selections outside the feed or follow state are not
        // counted.
        if (AwemeHelper.isAdAweme(aweme) || aweme.awemeType == 101) return;
        if (!HomeTabStateUtils.isFeedState() && !HomeTabStateUtils.isFollowState()) return;
        // Fires once the counter has reached the task time. For example, with time 3 and a counter
        // of 0, three calls raise the counter to 3 and the fourth call fires.
        if (elapsedMinutes >= pendingTask.time) {
            TouchPointActivityTask current = pendingTask;
            // A copy is taken before pendingTask is cleared, so the task fires only once until
            // pendingTask is set again.
            TouchPointActivityTask task = new TouchPointActivityTask(current.taskKey, current.taskType, current.autoStart, current.finishPush, current.time, current.taskCount, current.stopAutoAfterDays);
            pendingTask = null;
            // Types 6 and 2 also post their own callable on the background executor before
            // runTask. Other types only go through runTask.
            if (task.taskType == 6) {
                String k = task.taskKey;
                TaskExecutor.call(new ACallableS0S1000000_1(k, 32), ThreadPools.backgroundExecutor(), null);
            } else if (task.taskType == 2) {
                TaskExecutor.call(TypeTwoTaskCallable.INSTANCE, ThreadPools.backgroundExecutor(), null);
            }
            runTask(task);
        } else {
            elapsedMinutes++;
        }

        // If the window closed after this step, the state is stored through onCancel. Auto mode is
        // then turned off unless the current task auto-starts.
        if (isTaskWindowClosed()) {
            onCancel();
            TouchPointActivityTask current = getCurrentTask();
            if (current != null && !current.autoStart) {
                autoEnabled = false;
                saveFlag(false);
            }
        }
    }

    @Override
    public final void onCancel() {
        // Stamping today's date makes the next loadTasks treat the saved counter and count as
        // today's values.
        saveTime(elapsedMinutes);
        saveCount(dailyCount);
        saveDate(currentMidnightMillis());
    }

    @Override
    public final void onConfirm() {
        // Clears the pending task and zeroes both counters in memory and storage. onReset runs
        // before the date is stamped.
        pendingTask = null;
        elapsedMinutes = 0;
        dailyCount = 0;
        saveTime(0);
        saveCount(dailyCount);
        onReset();
        saveDate(currentMidnightMillis());

        Handler handler = new Handler(Looper.getMainLooper());
        // Runs the runnable on the main thread after a random whole-second delay: nextInt(5) gives
        // 0 to 4, so the delay is 0 to 4000 ms.
        handler.postDelayed(new ARunnableS2S0100000_1(this, 347), new Random().nextInt(5) * 1000L);
    }

    /**
     * Hook called first in loadTasks with the given list. The base version ignores the list, so
     * tasks stays empty and loadTasks stops there.
     */
    public void onTasksLoaded(List<TouchPointActivityTask> tasks) {}

    public void onTasksUpdated() {}
}
