package app.feed;

import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Events of the zero-rating (free data) flow: config update stages, msisdn fetch errors, the
 * entrance queue, the daily job and the local push.
 */
public final class ZeroRatingTracker {

    private ZeroRatingTracker() {
    }

    public static void sendEvent(String event, Map<String, String> params) {
        AppEventLogger.logMap(event, params);
    }

    /**
     * Plain stand-in for the outside event log's config update start event (the stage and what
     * triggered it): its name appears nowhere in the tree, so nothing is logged.
     */
    public static void reportTryUpdateConfigStart(TimingStage stage, FetchTrigger trigger) {
    }

    /**
     * Plain stand-in for the outside event log's config update end event (the stage, its result and
     * what triggered it): its name appears nowhere in the tree, so nothing is logged.
     */
    public static void reportTryUpdateConfigEnd(TimingStage stage, CallResult result, FetchTrigger trigger) {
    }

    /**
     * Plain stand-in for the outside event log's msisdn fetch error event: its name appears nowhere
     * in the tree, so nothing is logged.
     */
    public static void reportFetchMsisdnError(Throwable error, long errorCode, FetchTrigger trigger) {
    }

    /**
     * Plain stand-in for the outside event log's common connect error event (the final error of the
     * connect retries, the last error code seen and what triggered it), the connect counterpart of
     * reportFetchMsisdnError: its name appears nowhere in the tree, so nothing is logged.
     */
    public static void reportConnectError(Throwable error, long errorCode, FetchTrigger trigger) {
    }

    /**
     * Plain stand-in for the outside event log's unstable entrance event (an entrance and the queue
     * step it reached): its name appears nowhere in the tree, so nothing is logged.
     */
    public static void reportUnstableEntrance(EntranceInfo entrance, QueueStep step) {
    }

    /**
     * Plain stand-in for the outside event log's unstable entrance event, for each of the entrances:
     * its name appears nowhere in the tree, so nothing is logged.
     */
    public static void reportUnstableEntrances(List<? extends EntranceInfo> entrances, QueueStep step) {
    }

    /**
     * Plain stand-in for the outside event log's daily job scheduling event (success or the error
     * message): its name appears nowhere in the tree, so nothing is logged.
     */
    public static void reportJobScheduler(boolean success, String errorMsg) {
    }

    /**
     * Plain stand-in for the outside event log's local push event (its status and block reason, to
     * be sent on the given executor through the given logger): its name appears nowhere in the
     * tree, so nothing is logged.
     */
    public static void reportLocalPush(ReportStatus status, LocalPushBlockReason reason, Executor executor,
            Function2<String, Map<String, String>, Unit> logger) {
    }
}
