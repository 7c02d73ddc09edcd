/*
 * Turns a draft load result into a "draft_load" event with status 0 on success and 1 on failure.
 * Failures also carry the error code and, when present, the message and the exception's stack
 * trace.
 */
package app.feed;

import android.util.Log;

public final class DraftLoadReporter {

    public static final void reportDraftLoad(DraftLoadResult result) {
        EventParams eventParams = new EventParams();
        int status = !result.success ? 1 : 0;
        if (result.success) {
            eventParams.put("status", status);
        } else {
            eventParams.put("status", status);
            eventParams.put("error_code", result.code);
            String message = result.message;
            // A null message or exception is left out of the event rather than sent as an empty
            // value.
            if (message != null) {
                eventParams.put("failed_reason", message);
            }
            Exception exception = result.exception;
            if (exception != null) {
                eventParams.put("code_exception", Log.getStackTraceString(exception));
            }
        }
        EventRecordLogger.sendEvent("draft_load", eventParams.map);
    }
}
