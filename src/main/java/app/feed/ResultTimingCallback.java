/*
 * Wraps a MapListener so that each result is delivered first and then reported to
 * LynxBridgeMethodRegistry with the time elapsed since startNanos. A code equal to Integer 1 is
 * reported as completion. Anything else is reported as a failure carrying a JSON message built
 * from msg, or UNKNOWN, and from the code, or 4 when absent.
 */
package app.feed;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public final class ResultTimingCallback implements MapListener {
    public LynxBridgeMethodRegistry reporter;
    public MapListener delegate;
    public long startNanos;
    public String eventName;

    public ResultTimingCallback(LynxBridgeMethodRegistry reporter, MapListener delegate, long startNanos, String eventName) {
        this.reporter = reporter;
        this.delegate = delegate;
        this.startNanos = startNanos;
        this.eventName = eventName;
    }

    @Override
    public final void onMap(Map<String, Object> map) {
        this.delegate.onMap(map);
        long millis = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - this.startNanos);
        Object obj = map.get("code");
        // Non-Integer values, such as a Long or Double 1, count as absent and fall into the
        // failure path with code 4.
        Integer num = (Integer) (!(obj instanceof Integer) ? null : obj);
        Object obj2 = map.get("msg");
        String message = (String) (obj2 instanceof String ? obj2 : null);
        if (num != null && num.intValue() == 1) {
            this.reporter.reportComplete(new ReportEvent(this.eventName, millis, null, 0, 28));
            return;
        }
        if (message == null) {
            message = "UNKNOWN";
        }
        int code = num != null ? num.intValue() : 4;
        try {
            // With msg missing and code 0, this gives {"message":"UNKNOWN","code":0}. If building
            // the JSON fails, the plain message is kept and the error goes to
            // KotlinResultErrorReporter.
            message = new JSONObject().putOpt("message", message).putOpt("code", code).toString();
        } catch (Throwable th) {
            KotlinResultErrorReporter.capture(th);
        }
        this.reporter.reportComplete(new ReportEvent(this.eventName, millis, message, 4, map));
    }
}
