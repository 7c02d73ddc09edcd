/*
 * Sends two feed network analytics events through AppLogEventTracker, each built as a parameter
 * map.
 */
package app.feed;

public final class FeedTtnetReporter {
    public static void reportResult(int success) {
        EventParams eventParams = new EventParams();
        eventParams.put("success", success);
        AppLogEventTracker.logMap("feed_ttnet_result", eventParams.params);
    }

    /**
     * The response string is logged under "state" and the int state under "success". The exception
     * field is the simple class name of e, or "success" when e is null or its name is null.
     */
    public static void reportResponse(String response, int state, String errorMsg, Exception e, long size) {
        String exception = "success";

        if (e != null) {
            Class exceptionClass = e.getClass();
            exception = exceptionClass != null ? exceptionClass.getSimpleName() : null;
            if (exception == null) {
                exception = "success";
            }
        }

        EventParams eventParams = new EventParams();
        eventParams.put("state", response);
        eventParams.put("success", state);
        eventParams.put("err_msg", errorMsg);
        eventParams.put("exception", exception);
        eventParams.put("feed_body_size", size);
        AppLogEventTracker.logMap("feed_response_from_ttnet", eventParams.params);
    }
}
