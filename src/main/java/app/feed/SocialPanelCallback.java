/*
 * Connects popup events to a recommend panel: confirm logs an event, cancel reports and may start
 * background work, dismiss reports and then notifies the panel, and show only notifies the panel's
 * callback with false.
 */
package app.feed;

import Y.ACallableS4S0100000_1;

import java.util.Map;

import kotlin.Pair;

public final class SocialPanelCallback implements PopupActions {
    public BaseRecommendHelper panel;

    public SocialPanelCallback(BaseRecommendHelper baseRecommendHelper) {
        this.panel = baseRecommendHelper;
    }

    /**
     * Reports the confirm on AppLogEventTracker's executor, with enter_from from the session config and
     * platform from its source.
     */
    @Override
    public final void onConfirm() {
        RelationEventReporter relationEventReporter = this.panel.state;
        Pair[] pairs = new Pair[2];
        String enterFrom = relationEventReporter.session.getConfig().key;
        pairs[0] = new Pair<>("enter_from", enterFrom);
        String platform = relationEventReporter.session.getSource().name;
        pairs[1] = new Pair<>("platform", platform);
        Map map = MapUtils.mapOf(pairs);
        TaskExecutor.call(new ACallableS4S0100000_1(map, 85), AppLogEventTracker.getExecutor(), null);
    }

    @Override
    public final void onCancel() {
        // Cancel and dismiss share reportCancelOrRemove, passing true for cancel and false for
        // dismiss; the background task runs only when the panel callback is enabled.
        this.panel.state.reportCancelOrRemove(true);
        BaseRecommendHelper baseRecommendHelper = this.panel;
        if (baseRecommendHelper.callback.isEnabled()) {
            TaskExecutor.call(new ACallableS4S0100000_1(baseRecommendHelper, 80), ThreadPools.getBackgroundExecutor(), null);
        }
    }

    @Override
    public final void onDismiss() {
        this.panel.state.reportCancelOrRemove(false);
        this.panel.notifyCallback(false);
    }

    @Override
    public final void onShow() {
        this.panel.notifyCallback(false);
    }
}
