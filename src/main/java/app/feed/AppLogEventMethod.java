/*
 * Reports a named bridge event to AppLog, subject to per-event sampling from settings. An empty
 * name fails, and every other name ends in success.
 */
package app.feed;

import com.ss.android.common.lib.AppLogNewUtils;

import java.util.Map;

public final class AppLogEventMethod extends ReportAppLogMethod {
    @Override
    public void reportLog(NamedParams params, ReportLogCallback reportLogCallback) {
        String eventName = params.name;
        MapReader eventParams = params.params;
        if (eventName.length() <= 0) {
            reportLogCallback.onFailure("event name is empty");
            return;
        }
        // Events without a sample entry or with sample 0 are always reported
        Map appLogSampleDict = (Map) XReportSettings.appLogSampleFlag.getValue();
        Double appLogSample;
        // Sends when there is no dict or no entry for the name. Otherwise it needs a non-zero
        // sample at least the global rate: sample 0.5 with rate 0.3 sends, rate 0.7 skips, and
        // sample 0 skips.
        if (appLogSampleDict == null || (appLogSample = (Double) appLogSampleDict.get(eventName)) == null
                || appLogSample.doubleValue() != 0.0d && ((Number) XReportSettings.appLogSampleRate.getValue()).floatValue() <= appLogSample) {
            AppLogNewUtils.onEventV3(eventName, JsonConversions.toJsonObject(eventParams));
        }
        // Success is reported even when sampling dropped the event.
        reportLogCallback.onSuccess("");
    }

    @Override
    public ThreadType getThreadType() {
        return ThreadType.APP_LOG;
    }
}
