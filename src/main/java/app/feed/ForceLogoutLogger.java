/*
 * Sends a forced-logout report to AsyncMonitor under ultra_request_force_logout_log, with the
 * request URL, the error code and the x-tt-logid response header as parameters. A null request,
 * URL, response, header map or header becomes an empty string, so all three keys are always
 * present. Any Exception raised while the event is built or sent is printed and not rethrown.
 */
package app.feed;

public final class ForceLogoutLogger {
    public static ForceLogoutGuard getGuard() {
        return (ForceLogoutGuard) ForceLogoutGuard.holder.getValue();
    }

    public static void logForceLogout(RequestHolder requestHolder, int errorCode, ApiCallResponse<?> response2) {
        String str;
        String logId;
        try {
            HttpHeaders httpHeaders;
            HttpHeader header;
            // Stops at the first null in the chain from response to headers to header, so it never
            // dereferences a missing link.
            if (response2 == null || (httpHeaders = response2.headers) == null || (header = httpHeaders.getHeader("x-tt-logid")) == null) {
                logId = null;
            } else {
                logId = header.value;
            }

            EventParamsBuilder eventParamsBuilder = new EventParamsBuilder();
            if (requestHolder == null || (str = requestHolder.getUrl()) == null) {
                str = "";
            }

            eventParamsBuilder.params.put("URL", str);
            // Boxes the code so the params map stores it as an Integer.
            Integer code = errorCode;
            eventParamsBuilder.params.put("errorCode", code);
            if (logId == null) {
                logId = "";
            }

            eventParamsBuilder.params.put("x_tt_logid", logId);

            AsyncMonitor.log("ultra_request_force_logout_log", eventParamsBuilder.build(), null, null);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
