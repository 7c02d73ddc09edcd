/*
 * Logs relation actions for one RecommendProvider. Each method builds a string map that uses the
 * provider's config key as enter_from and its source name as platform, then runs a background task
 * with that map on the app-log executor.
 */
package app.feed;

import Y.ACallableS4S0100000_1;

import java.util.Map;

import kotlin.Pair;

public final class RelationEventReporter
{
    public final RecommendProvider session;

    public final void reportCancelOrRemove(boolean isRemove) {
        // result is "remove" when isRemove is true and "cancel" otherwise.
        Map<String, String> map = MapUtils.mapOf(new Pair[]{new Pair<>("enter_from", session.getConfig().key), new Pair<>("platform", session.getSource().name), new Pair<>("result", isRemove ? "remove" : "cancel")});
        TaskExecutor.execute(new ACallableS4S0100000_1(map, 84), AppLogEventTracker.getExecutor(), null);
    }

    public final void reportSyncStatus(boolean syncEnabled, boolean isRemove) {
        // method is "remove_sync" or "manual", depending on isRemove, and to_status is "on" or
        // "off", from syncEnabled.
        Map<String, String> map = MapUtils.mapOf(new Pair[]{new Pair<>("enter_from", session.getConfig().key), new Pair<>("platform", session.getSource().name), new Pair<>("method", isRemove ? "remove_sync" : "manual"), new Pair<>("to_status", OnOffFormatter.toStatusText(syncEnabled))});
        TaskExecutor.execute(new ACallableS4S0100000_1(map, 86), AppLogEventTracker.getExecutor(), null);
    }
    public RelationEventReporter(RecommendProvider session) {
        this.session = session;
    }
}
