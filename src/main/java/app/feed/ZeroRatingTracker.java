package app.feed;

import java.util.Collections;
import java.util.HashMap;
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
        EventLogger2.logMap(event, params);
    }

    public static void reportTryUpdateConfigStart(TimingStage stage, FetchTrigger trigger) {
        Map<String, String> params = new HashMap<>();
        params.put("stage", stage.label);
        params.put("trigger", trigger == null ? "" : trigger.label);
        sendEvent("zero_rating_try_update_config_start", params);
    }

    public static void reportTryUpdateConfigEnd(TimingStage stage, CallResult result, FetchTrigger trigger) {
        Map<String, String> params = new HashMap<>();
        params.put("stage", stage.label);
        params.put("result", String.valueOf(result.code));
        params.put("trigger", trigger == null ? "" : trigger.label);
        sendEvent("zero_rating_try_update_config_end", params);
    }

    public static void reportFetchMsisdnError(Throwable error, long errorCode, FetchTrigger trigger) {
        Map<String, String> params = new HashMap<>();
        params.put("error_code", String.valueOf(errorCode));
        params.put("error_msg", error == null ? "" : String.valueOf(error.getMessage()));
        params.put("trigger", trigger == null ? "" : trigger.label);
        sendEvent("zero_rating_fetch_msisdn_error", params);
    }

    public static void reportUnstableEntrance(EntranceInfo entrance, QueueStep step) {
        Map<String, String> params = new HashMap<>();
        params.put("entrance_id", String.valueOf(entrance.entranceId));
        params.put("entrance_type", String.valueOf(entrance.entranceType));
        params.put("entrance_name", entrance.entranceName == null ? "" : entrance.entranceName);
        params.put("priority", String.valueOf(entrance.priority));
        params.put("step", step.label);
        sendEvent("zero_rating_unstable_entrance", params);
    }

    public static void reportUnstableEntrances(List<? extends EntranceInfo> entrances, QueueStep step) {
        for (EntranceInfo entrance : entrances) {
            reportUnstableEntrance(entrance, step);
        }
    }

    public static void reportJobScheduler(boolean success, String errorMsg) {
        Map<String, String> params = new HashMap<>();
        params.put("success", success ? "1" : "0");
        params.put("error_msg", errorMsg == null ? "" : errorMsg);
        sendEvent("zero_rating_job_scheduler", params);
    }

    /** Sends the local push event on the given executor through the given logger. */
    public static void reportLocalPush(ReportStatus status, BlockReason2 reason, Executor executor,
            Function2<String, Map<String, String>, Unit> logger) {
        Map<String, String> params = new HashMap<>();
        params.put("status", status.label);
        if (reason != null) {
            params.put("block_reason", reason.label);
        }
        Map<String, String> frozen = Collections.unmodifiableMap(params);
        executor.execute(() -> logger.invoke("zero_rating_local_push", frozen));
    }
}
