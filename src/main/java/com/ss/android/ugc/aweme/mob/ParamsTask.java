package com.ss.android.ugc.aweme.mob;

import app.feed.AnalyticsEventParams;
import app.feed.AppLogEventTracker;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Callable;

/**
 * Sends the event a ThrottledTask was started with (its first argument, an AnalyticsEventParams) to the
 * event log off the caller's thread, with the fields that were set (strings that are not empty,
 * numbers that are not -1). The params are the result the task's handler receives.
 */
public final class ParamsTask implements Callable<Object> {
    public final Object[] args;

    public ParamsTask(Object[] args) {
        this.args = args;
    }

    @Override
    public Object call() {
        AnalyticsEventParams params = (AnalyticsEventParams) args[0];
        Map<String, String> extras = new LinkedHashMap<>();
        putText(extras, "device_model", params.deviceModel);
        putText(extras, "payload", params.payload);
        putText(extras, "package_name", params.packageName);
        putText(extras, "app_version", params.appVersion);
        putText(extras, "session_id", params.sessionId);
        putText(extras, "user_id", params.userId);
        putText(extras, "network_type", params.networkType);
        putText(extras, "request_id", params.requestId);
        putText(extras, "referrer", params.referrer);
        putText(extras, "source", params.source);
        putText(extras, "channel", params.channel);
        putText(extras, "tag", params.tag);
        putText(extras, "category", params.category);
        putText(extras, "label", params.label);
        putText(extras, "message", params.message);
        putText(extras, "detail", params.detail);
        putText(extras, "note", params.note);
        putText(extras, "url", params.url);
        putNumber(extras, "status", params.status);
        putNumber(extras, "level", params.level);
        putNumber(extras, "extra", params.extra);
        putNumber(extras, "priority", params.priority);
        putNumber(extras, "bitrate", params.bitrate);
        putNumber(extras, "frame_count", params.frameCount);
        putNumber(extras, "elapsed_time", params.elapsedTime);
        putNumber(extras, "sample_rate", params.sampleRate);
        putNumber(extras, "rank", params.rank);
        extras.put("page_type", String.valueOf(params.pageType));
        extras.put("scene_type", String.valueOf(params.sceneType));
        extras.put("duration", String.valueOf(params.duration));
        extras.put("count", String.valueOf(params.count));
        extras.put("foreground", params.foreground ? "1" : "0");
        AppLogEventTracker.logMap(params.eventName, extras);
        return params;
    }

    private static void putText(Map<String, String> extras, String key, String value) {
        if (value != null && !value.isEmpty()) {
            extras.put(key, value);
        }
    }

    private static void putNumber(Map<String, String> extras, String key, long value) {
        if (value != -1) {
            extras.put(key, String.valueOf(value));
        }
    }
}
