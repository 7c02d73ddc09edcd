/*
 * Builds one ad log event from an ad id, event type, group id, source id and log extra, collects
 * two ordered maps of extra fields, and sends the event on a log thread pool. Callers chain
 * addParam, addAdExtra or their bulk forms, then call send or sendImmediate. Both do nothing
 * unless the ad id, event type and group id are all non-empty. When the rich tracker setting is
 * on, the fields are copied into an AdEventSender that must pass validation; otherwise the event
 * itself is wrapped in a task. toJson flattens the params into one JSON object and also changes
 * adExtraData as it runs.
 */
package app.feed;

import app.lambda.IndexedCallable;

import android.app.Application;
import android.text.TextUtils;

import com.bytedance.ies.android.base.runtime.depend.IAppLogDepend;
import com.google.gson.Gson;
import com.ss.android.ugc.aweme.commercialize.log.RawURLGetter;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import org.json.JSONException;
import org.json.JSONObject;

public final class AdLogEvent {
    public final String adId;
    /**
     * Written by toJson as a single Gson JSON string under ad_extra_data. Insertion order is kept.
     */
    public final Map<String, Object> adExtraData = new LinkedHashMap<>();
    public final String eventType;
    /**
     * Copied as top-level keys into toJson's result. A later put with the same key replaces the
     * earlier value.
     */
    public final Map<String, Object> extraParams = new LinkedHashMap<>();
    public final String groupId;
    public String logExtra;
    public final String sourceId;

    /**
     * Gate for send and sendImmediate. sourceId and logExtra may be null or empty.
     */
    private boolean hasRequiredFields() {
        return !TextUtils.isEmpty(this.adId) && !TextUtils.isEmpty(this.eventType) && !TextUtils.isEmpty(this.groupId);
    }

    /**
     * Arguments map in order to adId, eventType, groupId, sourceId and logExtra.
     * LogEventFactory.createEvent takes logExtra before sourceId instead.
     */
    public AdLogEvent(String str, String str2, String str3, String str4, String str5) {
        this.adId = str;
        this.eventType = str2;
        this.groupId = str3;
        this.sourceId = str4;
        this.logExtra = str5;
    }

    public final AdLogEvent addParam(String str, Object obj) {
        // Empty keys, null values and empty strings are skipped. For example,
        // addParam("track_status", "") leaves any earlier value in place.
        if (TextUtils.isEmpty(str) || obj == null || ((obj instanceof String) && TextUtils.isEmpty((String) obj))) {
            return this;
        }
        this.extraParams.put(str, obj);
        return this;
    }

    public final AdLogEvent setMonitorParams(String str, String str2, long j, String str3) {
        // Sets priority "10", type "monitor", the URL list, status, label, the timestamp boxed as
        // a Long, and an "other" user agent. Any null or empty value is dropped by addParam.
        return addParam("ad_event_priority", "10").addParam("ad_event_type", "monitor").addParam("track_url_list", str).addParam("track_status", str2).addParam("ts", Long.valueOf(j)).addParam("track_label", str3).addParam("user_agent", RawURLGetter.getUserAgent("other"));
    }

    public final AdLogEvent addAdExtra(String str, Object obj) {
        // Applies the same filtering as addParam, but writes to the ad extra map.
        if (TextUtils.isEmpty(str) || obj == null || ((obj instanceof String) && TextUtils.isEmpty((String) obj))) {
            return this;
        }
        this.adExtraData.put(str, obj);
        return this;
    }

    public final AdLogEvent addAllParams(Map<String, ? extends Object> map) {
        if (map != null) {
            if (!map.isEmpty()) {
                Map<String, Object> linkedHashMap = new LinkedHashMap<>();
                for (Map.Entry<String, ? extends Object> entry : map.entrySet()) {
                    // instanceof Object is false for null, so null values are dropped here. Unlike
                    // addParam, empty keys and empty strings are still copied.
                    if (entry.getValue() instanceof Object) {
                        linkedHashMap.put(entry.getKey(), entry.getValue());
                    }
                }
                for (Map.Entry<String, Object> entry2 : linkedHashMap.entrySet()) {
                    Object value = entry2.getValue();
                    if (value != null) {
                        this.extraParams.put(entry2.getKey(), value);
                    }
                }
            }
        }
        return this;
    }

    public final AdLogEvent addAllAdExtra(Map<String, ? extends Object> map) {
        if (map != null) {
            if (!map.isEmpty()) {
                // Copies every entry as given, including nulls and empty strings, and overwrites
                // any existing keys.
                for (Map.Entry<String, ? extends Object> entry : map.entrySet()) {
                    this.adExtraData.put(entry.getKey(), entry.getValue());
                }
            }
        }
        return this;
    }

    public final void send() {
        if (hasRequiredFields()) {
            if (RichAdTrackerSetting.isEnabled()) {
                // Ad fields and both maps are copied into the sender before validation. Later
                // changes to this event are not seen by the queued job.
                AdEventSender createEvent = LogEventFactory.createEvent(this.adId, this.eventType, this.groupId, this.logExtra, this.sourceId);
                createEvent.putAdExtraData(this.adExtraData);
                createEvent.putParams(this.extraParams);
                // A sender that fails validation is dropped without being queued.
                if (AdEventSender.validate(createEvent)) {
                    Callable job = () -> AdEventSender.send(createEvent);
                    IAppLogDepend depend = AppLogDependProvider.getDepend();
                    // The app log pool is used when a depend exists; otherwise null is passed on
                    // as the executor.
                    TaskExecutor.call(job, depend == null ? null : depend.getLogThreadPool(), null);
                }
            } else {
                IndexedCallable job = new IndexedCallable(this, 29);
                IAppLogDepend depend = AppLogDependProvider.getDepend();
                TaskExecutor.call(job, depend != null ? depend.getLogThreadPool() : null, null);
            }
        }
    }

    public final void sendImmediate() {
        // Follows the same flow as send, except that the queued job calls
        // AdEventSender.sendImmediate.
        if (hasRequiredFields()) {
            if (RichAdTrackerSetting.isEnabled()) {
                AdEventSender createEvent = LogEventFactory.createEvent(this.adId, this.eventType, this.groupId, this.logExtra, this.sourceId);
                createEvent.putAdExtraData(this.adExtraData);
                createEvent.putParams(this.extraParams);
                if (AdEventSender.validate(createEvent)) {
                    Callable job = () -> AdEventSender.sendImmediate(createEvent);
                    IAppLogDepend depend = AppLogDependProvider.getDepend();
                    TaskExecutor.call(job, depend == null ? null : depend.getLogThreadPool(), null);
                }
            } else {
                IndexedCallable job = new IndexedCallable(this, 30);
                IAppLogDepend depend = AppLogDependProvider.getDepend();
                TaskExecutor.call(job, depend != null ? depend.getLogThreadPool() : null, null);
            }
        }
    }

    public final JSONObject toJson() throws JSONException {
        // Base keys are written first, so a param named log_extra, is_ad_event or nt overwrites
        // them.
        JSONObject jSONObject = new JSONObject();
        Application application = AppContextHolder.application;
        // On Android, putting a null value removes the key, so a null logExtra leaves log_extra
        // out.
        jSONObject.put("log_extra", this.logExtra);
        jSONObject.put("is_ad_event", "1");
        jSONObject.put("nt", NetworkTypeNames.getNetworkTypeName(NetworkTypeResolver.getNetworkType(application)));
        for (Map.Entry<String, Object> entry : this.extraParams.entrySet()) {
            jSONObject.put(entry.getKey(), entry.getValue());
        }
        // Only click events get has_v3, and only non-click events get the boot timestamp in
        // adExtraData.
        if (TextUtils.equals(this.eventType, "click")) {
            jSONObject.put("has_v3", "1");
        }
        if (!TextUtils.equals(this.eventType, "click")) {
            this.adExtraData.put("system_start_timestamp", AdSessionInfo.getBootTimeMillis());
        }
        // An "ad_extra_data" param (JSON object or JSON string) is merged into the extra data map.
        if (jSONObject.has("ad_extra_data")) {
            Object obj3;
            try {
                obj3 = jSONObject.get("ad_extra_data");
            } catch (Throwable th) {
                obj3 = new ErrorWrapper(th);
            }
            if (ResultUtils.isSuccess(obj3)) {
                JSONObject jSONObject2 = null;
                // A JSON object is used directly and a string is parsed. A string that is not a
                // JSON object, or any other value type, is ignored.
                if (obj3 instanceof JSONObject) {
                    jSONObject2 = (JSONObject) obj3;
                } else if (obj3 instanceof String) {
                    Object obj4;
                    try {
                        obj4 = new JSONObject((String) obj3);
                    } catch (Throwable th2) {
                        obj4 = new ErrorWrapper(th2);
                    }
                    if (!(obj4 instanceof ErrorWrapper)) {
                        jSONObject2 = (JSONObject) obj4;
                    }
                }
                if (jSONObject2 != null) {
                    Iterator<String> keys = jSONObject2.keys();
                    while (keys.hasNext()) {
                        String str = keys.next();
                        // Keys from the param override same-named entries already in the map,
                        // including system_start_timestamp.
                        this.adExtraData.put(str, jSONObject2.get(str));
                    }
                }
            }
        }
        if (!this.adExtraData.isEmpty()) {
            // For example, a "show" event with ad_extra_data "{\"a\":1}" ends up with a string
            // holding system_start_timestamp and a:1. If the map stays empty, the param keeps its
            // given value.
            jSONObject.put("ad_extra_data", new Gson().toJson(this.adExtraData));
        }
        return jSONObject;
    }
}
