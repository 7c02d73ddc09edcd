package app.feed;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

/**
 * The body of an exception report: the stack, the exception's type and message, extra fields, the
 * thread and process it came from, and the event and exception kinds it is filed under.
 */
public class ReportBodyProvider {
    public final String stack;
    public final String type;
    public final String message;
    public final Map<String, String> extras;
    public final String threadName;
    public final String eventType;
    public final String exceptionType;
    public final int pid;

    public ReportBodyProvider(String stack, String type, String message, Map<String, String> extras,
                              String threadName, String eventType, String exceptionType, int pid) {
        this.stack = stack;
        this.type = type;
        this.message = message;
        this.extras = extras;
        this.threadName = threadName;
        this.eventType = eventType;
        this.exceptionType = exceptionType;
        this.pid = pid;
    }

    /** The report's JSON for the session it is filed in. */
    public JSONObject build(AppSessionInfo session) {
        JSONObject body = new JSONObject();
        try {
            body.put("event_type", eventType);
            body.put("exception_type", exceptionType);
            body.put("type", type);
            body.put("message", message);
            body.put("stack", stack);
            body.put("thread_name", threadName);
            body.put("pid", pid);
            if (extras != null) {
                body.put("custom", new JSONObject(extras));
            }
        } catch (JSONException e) {
            // Only non-finite numbers fail here, and none are put.
        }
        return body;
    }

    public JSONObject buildBody(AppSessionInfo session) {
        return build(session);
    }
}
