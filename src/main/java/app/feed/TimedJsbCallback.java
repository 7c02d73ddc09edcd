/*
 * Callback wrapper that converts each HTTP response with JsbListResponseConverter, stamps the
 * current time into the converted response's metrics, and passes it on to the parent callback.
 */
package app.feed;

import Y.ACallableS0S0300000_1;

import java.util.Map;

public final class TimedJsbCallback extends PrefetchTaggingJsbCallback {
    public final JsbListResponseConverter delegate;

    public TimedJsbCallback(DataCallback callback, JsbListResponseConverter params) {
        super(callback);
        this.delegate = params;
    }

    /**
     * Writes the current time in milliseconds, as a string, under jsb_end_time; nothing is written
     * for a null response or when AgeGateUtils.isValidMap rejects the metrics.
     */
    public static void stampEndTime(HttpResponse response) {
        Map<String, Object> metrics = response != null ? (Map<String, Object>) response.metrics : null;

        if (AgeGateUtils.isValidMap(metrics)) {
            if (metrics != null) {
                metrics.put("jsb_end_time", String.valueOf(System.currentTimeMillis()));
            }
        }
    }

    @Override
    public void onResult(int code, String message, HttpResponse response) {
        // The code is passed to the converter, and the converted response is forwarded as
        // returned.
        HttpResponse conversion = this.delegate.convertListParam(response, code);

        stampEndTime(conversion);
        super.onResult(code, message, conversion);
    }

    @Override
    public void onSuccess(HttpResponse response, String body) {

        // Converted with code 1; a null result falls back to the original response.
        HttpResponse converted = this.delegate.convertListParam(response, 1);

        if (converted == null) {
            converted = response;
        }

        HttpResponse final_converted = converted;

        stampEndTime(converted);
        super.onSuccess(converted, body);

        // After the parent has been told, a task is queued with the converter, the original
        // response and the response that was forwarded.
        TaskExecutor.execute(new ACallableS0S0300000_1(this.delegate, response, final_converted, 1));
    }
}
