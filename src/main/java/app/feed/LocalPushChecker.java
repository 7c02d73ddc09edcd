/*
 * Decides whether one stored local push may be shown now, shows it, and reports one outcome per
 * run. The checks run in a fixed order: app already launched, cool-down since activation, allowed
 * hour window, push permission, then a non-empty saved list, and the first check that fails
 * supplies the fail reason. If all pass, entries that have been showing too long are pruned, and
 * saved entries that are still showing are skipped. The first remaining saved entry then has its
 * push string read under its id@time key, is erased from storage and is handed to
 * MessageShowHandler.
 */
package app.feed;

import com.ss.android.ugc.aweme.push.manager.MessageShowHandler;

import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

/**
 * 本地推送检查器
 * 检查本地推送是否满足展示条件
 */
public final class LocalPushChecker implements Runnable {

    /**
     * Shared instance submitted by LocalPushCheckScheduler.startCheck; the class has no fields, so
     * one instance serves every run.
     */
    public static final LocalPushChecker INSTANCE = new LocalPushChecker();

    @Override
    public final void run() {
        // 检查应用是否已启动
        if (AudioSessionState.launched) {
            LocalPushCheckScheduler.reportCheckResult("app_launched");
        } else {
            // 检查应用激活后冷却时间是否足够
            long activatedDuration = PushTimestampStore.getElapsedSince(PushTimestampKey.APP_ACTIVATED);
            // A value of -1 means the stored activation time is ahead of the clock, and that case
            // skips the cool-down; with a 600000 ms cool-down, an activation 200000 ms ago reports
            // "in_activated_cool_down".
            if (activatedDuration < PushLimits.activatedCoolDownMs && activatedDuration != -1L) {
                LocalPushCheckScheduler.reportCheckResult("in_activated_cool_down");
            } else {
                // 检查当前时间是否在允许的推送时段内
                Calendar calendar = Calendar.getInstance();
                // Every time read or write in this flow adds StartTime.timestamp, so all
                // comparisons use the same shifted clock.
                calendar.setTimeInMillis(System.currentTimeMillis() + StartTime.timestamp);
                int currentHour = calendar.get(Calendar.HOUR_OF_DAY);
                // The start hour is inclusive and the end hour exclusive: with 8 and 22, 21:59
                // passes and 22:00 reports "inappropriate_time".
                if (currentHour >= PushLimits.startHour && currentHour < PushLimits.endHour) {
                    // 检查推送权限
                    if (!PushSettingsNavigator.isPushEnabled(AppEnvironmentHolder.application)) {
                        LocalPushCheckScheduler.reportCheckResult("no_push_permission");
                    } else {
                        // 获取已保存的推送列表
                        List<LocalPushEntry> savedList = PushListStore.getPushList("saved_push");
                        if (savedList.isEmpty()) {
                            LocalPushCheckScheduler.reportCheckResult("no_local_push");
                        } else {
                            // 清理过期的展示中推送
                            List<LocalPushEntry> showingList = PushListStore.getPushList("showing_push");
                            Iterator<LocalPushEntry> iterator = showingList.iterator();
                            long currentTime = System.currentTimeMillis() + StartTime.timestamp;
                            while (iterator.hasNext()) {
                                LocalPushEntry entry = iterator.next();
                                // An entry counts as expired once it has been showing longer than
                                // showingTimeoutMs, measured from the time in its key.
                                if (currentTime - entry.time > PushLimits.showingTimeoutMs) {
                                    iterator.remove();
                                }
                            }
                            // The pruned list is written back and then read again, so the filter
                            // below compares against exactly what was stored.
                            PushListStore.savePushList("showing_push", showingList);

                            // 找出未在展示中的推送
                            showingList = PushListStore.getPushList("showing_push");
                            Iterator<LocalPushEntry> savedIterator = savedList.iterator();
                            while (savedIterator.hasNext()) {
                                LocalPushEntry entry = savedIterator.next();
                                // contains relies on LocalPushEntry.equals, so a saved entry is
                                // skipped only when both id and time match a showing entry.
                                if (showingList.contains(entry)) {
                                    savedIterator.remove();
                                }
                            }

                            if (savedList.isEmpty()) {
                                LocalPushCheckScheduler.reportCheckResult("no_available_not_showing_push");
                            } else {
                                // 获取第一条可用的推送
                                LocalPushEntry entry = savedList.get(0);
                                // The push payload is kept in Keva under the entry's "id@time"
                                // string; the "" default marks a missing payload.
                                String pushId = PushListStore.getKeva().getString(entry.toString(), "");
                                if (pushId.length() == 0) {
                                    LocalPushCheckScheduler.reportCheckResult("push_string_is_empty");
                                } else {
                                    // 从已保存列表中移除，准备展示
                                    PushListStore.removeFromList("saved_push", entry);
                                    PushListStore.removePush(entry);

                                    // 展示本地推送
                                    MessageShowHandler.handleLocalPush(
                                            AppEnvironmentHolder.application, pushId, -1);
                                    // An empty reason is reported as success.
                                    LocalPushCheckScheduler.reportCheckResult("");
                                }
                            }
                        }
                    }
                } else {
                    LocalPushCheckScheduler.reportCheckResult("inappropriate_time");
                }
            }
        }

        // 延迟重置检查标记，在一段时间后可以再次检查
        BackgroundExecutor.get().schedule(ResetCheckFlagTask.INSTANCE, PushLimits.retryDelayMs);
    }
}
