/*
 * Boot-finish task that seeds the friends-tab badge and starts feed work. It reads
 * PollingManager.config directly, so it only sees a repo that getConfig already made; without one,
 * the badge's visibility comes from UnloginFriendsTabStore.isFirstVisit().
 */
package app.feed;

import android.content.Context;

import com.ss.android.ugc.aweme.lego.LegoTaskDefaults;

public final class PollingLegoTask implements LegoTask {
    @Override
    public final TaskType type() {
        return TaskType.BOOT_FINISH;
    }

    @Override
    public final void run(Context context) {
        FriendsTabRepo repositoryItem = PollingManager.config;
        if (repositoryItem != null) {
            repositoryItem.prefetchFeed();
            // An unvisited tab shows the badge and prefetches the friend feed instead of polling,
            // while a visited one triggers a COLD_START poll. Mask 14 gives the badge count -1 and
            // empty id lists.
            if (repositoryItem.isNotVisited()) {
                MainThreadUtils.setIfChanged(PollingManager.statusData, new BadgeStatus(true, 0, null, null, 14));
                repositoryItem.prefetchFriendFeed();
                return;
            }
            PollingManager.pollingAction.invoke(PollingLaunchType.COLD_START);
            return;
        }
        MainThreadUtils.setIfChanged(PollingManager.statusData, new BadgeStatus(UnloginFriendsTabStore.isFirstVisit(), 0, null, null,
                14));
    }

    @Override
    public String getName() {
        return getTaskName();
    }

    @Override
    public int getPriority() {
        return ProcessType.CPU;
    }

    @Override
    public int getTaskGroup() {
        return 3;
    }

    @Override
    public int targetProcess() {
        return 1048575;
    }

    @Override
    public String getTaskName() {
        return getClass().getSimpleName();
    }

    @Override
    public TaskDependencies dependencies() {
        return LegoTaskDefaults.defaultDependencies(this);
    }
}
