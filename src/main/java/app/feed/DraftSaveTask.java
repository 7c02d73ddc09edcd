/*
 * Reports draft save outcomes and launches the save. publish runs the save callable on the IO pool
 * and chains a SaveDraftContinuation, which calls reportDraftSave with the result's creation id,
 * source and settings. reportDraftSave sends the same params under two event names, then reports
 * monitor metrics from a separate, smaller detail map.
 */
package app.feed;

import Y.ACallableS4S0100000_1;

import com.ss.android.ugc.aweme.creativetool.marketplace.bean.MarketplaceContext;
import com.ss.android.ugc.aweme.creativetool.publish.PublishContext;

import kotlin.Unit;

public final class DraftSaveTask implements PublishLauncher {
    public static void reportDraftSave(String creationId, String shootWay, String enterFrom, boolean success, int saveDraftFrom, String draftFromPage, String failedReason, Boolean allEnabled, MarketplaceContext marketplaceContext, Integer picCount) {
        // Status is 0 on success and 1 on failure, and the same value goes into the event, the
        // monitor detail and the save fail-rate metric.
        int status = success ? 0 : 1;

        EventParams params = new EventParams();
        params.put("creation_id", creationId);
        params.put("shoot_way", shootWay);
        params.put("enter_from", enterFrom);
        params.put("status", status);

        params.put("save_draft_from", saveDraftFrom);
        params.put("draft_from_page", draftFromPage);
        params.put("from_group_id", GroupIdProvider.getGroupId());
        // failed_reason is added to the analytics event only on failure, with a null reason sent
        // as an empty string.
        if (!success) {
            String reason = failedReason != null ? failedReason : "";
            params.put("failed_reason", reason);
        }
        CommonParamsFiller.addGroupParams(params);
        if (picCount != null) {
            params.put("pic_cnt", picCount.intValue());
        }
        // A null allEnabled is treated as false when marketplace params are added.
        boolean mktplaceEnabled = allEnabled != null ? allEnabled.booleanValue() : false;
        MarketplaceAnalytics.addMarketplaceParams(params, mktplaceEnabled, marketplaceContext);
        // Both event names are sent with the very same params map.
        EventAnalytics.sendEvent("draft_save", params.params);
        EventAnalytics.sendEvent("save_draft", params.params);

        // The monitor detail always carries failed_reason, which is empty on success, unlike the
        // analytics event.
        EventParamsBuilder monitorParams = new EventParamsBuilder();
        monitorParams.params.put("creation_id", creationId);
        monitorParams.params.put("shoot_way", shootWay);
        monitorParams.params.put("enter_from", enterFrom);
        monitorParams.params.put("status", status);
        monitorParams.params.put("save_draft_from", saveDraftFrom);
        String reason = failedReason != null ? failedReason : "";
        monitorParams.params.put("failed_reason", reason);

        AvMonitorStatusReporter.reportMonitor("aweme_draft_save_fail_rate", status, monitorParams.toJson());
        // The create fail-rate metric gets 1 for a failure and 0 for a success, with no detail.
        if (!success) {
            AvMonitorStatusReporter.reportMonitor("aweme_draft_create_fail_rate", 1, null);
        } else {
            AvMonitorStatusReporter.reportMonitor("aweme_draft_create_fail_rate", 0, null);
        }
    }

    /**
     * Starts the draft save task for the given PublishContext and reports its result.
     */
    @Override
    public final TaskExecutor<Unit> publish(PublishContext publishContext, int saveDraftFrom, long startTime, String draftFromPage) {
        // The callable gets code 45 and runs on the IO executor; the returned task is the
        // continuation's, so callers see the continuation's outcome rather than the raw save
        // result.
        return TaskExecutor.execute(new ACallableS4S0100000_1(publishContext, 45), ThreadPools.getIoExecutor(), null).continueWith(new SaveDraftContinuation(saveDraftFrom, draftFromPage, publishContext, startTime));
    }
}
