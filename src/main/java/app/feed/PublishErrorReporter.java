/*
 * Feeds the publish error rate monitor: status 0 with no extra data on success, or status 1 with
 * the throwable's stack trace under "exception" on failure.
 */
package app.feed;

import android.util.Log;

import org.json.JSONObject;

public final class PublishErrorReporter {

    public static void reportPublishError(boolean success, Throwable throwable) {
        JSONObject extra = null;

        int status = !success ? 1 : 0;
        if (!success) {
            EventParamsBuilder logParams = new EventParamsBuilder();
            String stackTrace = Log.getStackTraceString(throwable);
            logParams.params.put("exception", stackTrace);

            extra = logParams.build();
        }
        AvMonitorStatusReporter.reportMonitor("aweme_movie_publish_error_rate", status,  extra);
    }
}
