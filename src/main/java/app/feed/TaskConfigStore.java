package app.feed;

/**
 * Writes an activity task manager's progress (elapsed minutes, daily count and auto flag) to its
 * Keva-backed cache, under the manager's account-suffixed keys, the same places
 * ActivityTaskManager reads them from in loadTasks.
 */
public final class TaskConfigStore {
    private TaskConfigStore() {
    }

    public static void save(ActivityTaskManager manager) {
        KevaCacheManager cache = KevaCacheManager.instance;
        cache.putLong(manager.repoKey, CurrentAccountHelper.appendAccountSuffix(manager.timeKey), manager.elapsedMinutes);
        cache.putInt(manager.repoKey, CurrentAccountHelper.appendAccountSuffix(manager.countKey), manager.dailyCount);
        cache.putBoolean(manager.repoKey, CurrentAccountHelper.appendAccountSuffix(manager.flagKey), manager.autoEnabled);
    }
}
