/*
 * Applies global settings to the shared downloader's sync queue and polling loops. applySettings
 * first plans one-time sync requests from reqMeta.queue: items whose delay has passed since
 * manager.initTime go out at once, and the rest are scheduled. It then switches polling on or off
 * in PolicyHolder.policy. Finally it creates or updates one CombineLoop per checkUpdate key,
 * merging groups and target channels per access key. onError stops all loops on code 2103;
 * otherwise it applies the downloader's stored settings once.
 */
package app.feed;

import android.text.TextUtils;

import com.bytedance.geckox.model.CheckRequestBodyModel;
import com.bytedance.geckox.settings.model.GlobalConfigSettings;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class PollingSettingsListener extends SettingsListener {
    public GeckoDownloader manager;

    public PollingSettingsListener(GeckoDownloader manager, byte b) {
        this.manager = manager;
    }

    @Override
    public final void onSettings(GlobalConfigSettings settings) {
        applySettings(settings);
    }

    private void applySettings(final GlobalConfigSettings settings) {
        // Needs an initialized config and request metadata; if either is missing, both the sync
        // queue and the polling setup are skipped.
        if (manager.config == null || settings == null || settings.reqMeta == null) {
            return;
        }

        // Created lazily and kept on the manager, so later settings reuse the same scheduler.
        if (manager.syncScheduler == null) {
            manager.syncScheduler = new SyncScheduler();
        }
        SyncScheduler scheduler = manager.syncScheduler;
        long startTime = manager.initTime;
        GlobalConfigSettings.ReqMeta meta = settings.reqMeta;
        if (scheduler.config != null) {
            int enable = meta.enable;
            int i = 0;
            // scheduled lets the queue run once per scheduler, so a queue in later settings is
            // ignored once it is set.
            if (GeckoManagerHolder.manager.isEnabled() && meta != null && meta.queue != null && !meta.queue.isEmpty()
                    && !scheduler.scheduled.get()) {
                List<GlobalConfigSettings.RequestConfig> queue = meta.queue;
                scheduler.scheduled.set(true);
                if (queue != null) {
                    queue.isEmpty();
                }
                List readyItems = new ArrayList<>();
                // Delays are seconds since manager.initTime. For example, 30 s after start, an
                // item with delay 20 is due now, and one with delay 50 is scheduled 20000 ms out.
                long elapsedSeconds = (System.currentTimeMillis() - startTime) / 1000L;
                int lastReadyIndex = -1;
                for (; i < queue.size(); i++) {
                    GlobalConfigSettings.RequestConfig requestConfig = queue.get(i);
                    long delay = requestConfig.delay;
                    if (delay <= elapsedSeconds) {
                        // already due: sent together below
                        readyItems.addAll(requestConfig.sync);
                        lastReadyIndex = i;
                    } else {
                        SyncScheduler.scheduleSync(scheduler, (delay - elapsedSeconds) * 1000L, requestConfig.sync);
                    }
                }
                // Set to the number of queue entries, counting those merged into the immediate
                // request.
                scheduler.counter.set(queue.size());
                if (!readyItems.isEmpty()) {
                    queue.get(lastReadyIndex);
                    // All due items go out together as one request with no delay.
                    SyncScheduler.scheduleSync(scheduler, 0L, readyItems);
                }
            }
        }

        LoopPolicy policy = PolicyHolder.policy;
        GeckoDownloader currentManager = manager;
        boolean pollEnabled = currentManager.isEnabled();
        GlobalConfigSettings globalSettings = currentManager.getGlobalSettings();
        // Polling needs the downloader enabled and, when stored global settings exist, their
        // pollEnable equal to 1. The stored settings are read here, not the ones passed in.
        if (globalSettings != null && globalSettings.reqMeta != null) {
            pollEnabled = pollEnabled && globalSettings.reqMeta.pollEnable == 1;
        }
        // active is checked again below, so no loop is rescheduled while polling is off.
        policy.active.set(pollEnabled);
        if (!pollEnabled) {
            policy.stopAll();
        }

        LoopPolicy loopPolicy = PolicyHolder.policy;
        Map<String, GlobalConfigSettings.GeckoPollingConfig> checkUpdate = settings.reqMeta.checkUpdate;
        if (checkUpdate != null && !checkUpdate.isEmpty()) {
            for (Map.Entry<String, GlobalConfigSettings.GeckoPollingConfig> entry : checkUpdate.entrySet()) {
                String key = entry.getKey();
                int interval = entry.getValue().interval;
                CombineLoop task = loopPolicy.loops.get(key);
                if (task == null) {
                    // A new loop starts with any interval stored earlier for this key and gets an
                    // ExecutorCallback for that level.
                    task = new CombineLoop(key, loopPolicy.intervals.get(key));
                    OfflineConfig offlineConfig = loopPolicy.config;
                    LoopLevel level = LoopLevel.valueOf(key);
                    task.callback = new ExecutorCallback(offlineConfig, level);
                    loopPolicy.loops.put(key, task);
                }
                // Stored before rescheduling, so a loop created later for this key starts with
                // this interval.
                loopPolicy.intervals.put(key, interval);
                List<GlobalConfigSettings.SyncItem> combine = entry.getValue().combine;
                if (combine != null && !combine.isEmpty()) {
                    for (GlobalConfigSettings.SyncItem item : combine) {
                        String ak = item.ak;
                        List<String> group = item.group;
                        List<String> target = item.target;
                        LoopItem loopItem = CombineLoop.getOrCreateItem(task, ak);
                        if (group != null) {
                            for (String groupName : group) {
                                // A group name is added only if it is non-empty and not already
                                // contained in getGroupName().
                                if (!TextUtils.isEmpty(groupName) && !loopItem.model.getGroupName().contains(groupName)) {
                                    loopItem.model.addToGroupName(groupName);
                                }
                            }
                        }
                        if (target != null) {
                            // The labeled loop skips a target channel that is already present, so
                            // repeated settings add no duplicates.
                            targets:
                            for (String channelName : target) {
                                for (CheckRequestBodyModel.TargetChannel channel : loopItem.model.targetChannels) {
                                    if (channel.channelName.equals(channelName)) {
                                        continue targets;
                                    }
                                }
                                loopItem.model.targetChannels.add(new CheckRequestBodyModel.TargetChannel(channelName));
                            }
                        }
                        task.items.put(ak, loopItem);
                    }
                }
                // Loops are rescheduled only while polling is active.
                if (loopPolicy.active.get()) {
                    task.setInterval(interval);
                    task.schedule();
                }
            }
        }
    }

    @Override
    public final void onError(int code, String message) {
        super.onError(code, message);
        // This code stops every polling loop and skips the stored-settings fallback.
        if (code == 2103) {
            LoopPolicy policy = PolicyHolder.policy;
            policy.stopAll();
            return;
        }

        // The fallback runs once: the first other error applies the stored settings, and later
        // errors do nothing.
        if (manager.cachedSettingsApplied) {
            return;
        }

        manager.cachedSettingsApplied = true;
        GlobalConfigSettings settings = manager.getGlobalSettings();
        applySettings(settings);
    }

}
