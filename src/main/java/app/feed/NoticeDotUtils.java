/*
 * Computes notification unread totals from the notice count session and gates one-time reports.
 * Each total adds one fixed group's count to the counts of groups chosen from NoticeManager. The
 * two schedule methods share static once-only flags with NotificationDotManager.
 */
package app.feed;

import Y.ACallableS0S2000000_1;

import com.ss.android.ugc.aweme.notice.api.NoticeGroupAttrs;

import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NoticeDotUtils {

    public static CopyOnWriteArrayList<Function0<Unit>> getCallbacks() {
        // The cast assumes the lazy value in NotificationDotManager.notificationTabLazy is a
        // CopyOnWriteArrayList of callbacks.
        return (CopyOnWriteArrayList) NotificationDotManager.notificationTabLazy.getValue();
    }

    public static void scheduleDotReport(final String callbackId, final String badgeText) {
        // dotReported is shared with updateTabDot, so whichever runs first submits the only
        // report.
        if (!NotificationDotManager.dotReported) {
            TaskExecutor.execute(
                    new ACallableS0S2000000_1(badgeText, callbackId, 8),
                    AppEventLogger.getExecutor(),
                    null
            );
            NotificationDotManager.dotReported = true;
        }
    }

    /**
     * 计算未读消息总数
     */
    public static int getUnreadTotal() {
        // Example: if group 99 counts 3 and the show-number groups total 5, the result is 8.
        int n = getBaseCount();
        int[] groups = CollectionReadUtils.toIntArray((Collection) NoticeManager.getShowNumGroups());
        // getTotalCount receives a copy, so it cannot alter groups.
        return n + NoticeCountManagerHolder.getSession().getTotalCount(Arrays.copyOf(groups, groups.length));
    }

    /**
     * 计算按红点方式显示的未读消息数。
     */
    public static int getDotTotal() {
        // Starts from group 101's count, then adds every group whose attributes mark it ShowDot;
        // e.g. group 101 at 1 plus ShowDot groups totalling 4 gives 5.
        int n = NoticeCountManagerHolder.getSession().getTotalCount(new int[]{101});
        Map<Integer, NoticeGroupAttrs> groupAttrs = NoticeManager.groupAttrs;
        // A LinkedHashMap keeps the filtered groups in groupAttrs iteration order.
        Map<Integer, NoticeGroupAttrs> attrs = new LinkedHashMap<>();
        for (Object item : (Set) groupAttrs.entrySet()) {
            Map.Entry<Integer,NoticeGroupAttrs> entry = (Map.Entry<Integer,NoticeGroupAttrs>)item;
            if (entry.getValue().showType == BadgeShowType.ShowDot) {
                attrs.put(entry.getKey(), entry.getValue());
            }
        }
        int[] groups = CollectionReadUtils.toIntArray(CollectionReadUtils.toList(attrs.keySet()));
        return n + NoticeCountManagerHolder.getSession().getTotalCount(Arrays.copyOf(groups, groups.length));
    }

    public static int getBaseCount() {
        return NoticeCountManagerHolder.getSession().getTotalCount(new int[]{99});
    }

    public static void scheduleYellowDot() {
        // yellowDotScheduled is shared with refreshDot, so the yellow-dot event is submitted at
        // most once across both.
        if (!NotificationDotManager.yellowDotScheduled) {
            TaskExecutor.execute(YellowDotReporter.INSTANCE, AppEventLogger.getExecutor(), null);
            NotificationDotManager.yellowDotScheduled = true;
        }
    }
}
