/*
 * Base request monitor that turns successful and failed requests into JSON extras before handing
 * them to subclass hooks. Both paths take the caller trace from the RequestInfo, let attachHeaders
 * add to the extras, then call recordEvent or recordError. Any exception in either path is
 * swallowed, so a monitoring failure does not reach the caller. On failure, the throwable's
 * message is also scanned for error code values.
 */
package app.feed;

import android.text.TextUtils;

import org.json.JSONObject;

public abstract class NetworkEventReporter implements RequestMonitor {
    public NetworkEventReporter() {
        RequestInfo.init();
    }

    @Override
    public void reportRequest(long startTime, long endTime, String url, String traceId, RequestInfo record) {
        RequestInfo info = (RequestInfo) record;
        try {
            // ref[0] starts as null, so callerTrace is info.traceId when info is non-null and null
            // otherwise.
            String[] ref = new String[1];
            JSONObject extra = new JSONObject();
            // Only the success path checks this marker; recordError never receives
            // log_config_retry.
            if (url.contains("&config_retry=b")) {
                extra.put("log_config_retry", 1);
            }
            if (TextUtils.isEmpty(ref[0]) && info != null) {
                ref[0] = info.traceId;
            }
            // attachHeaders runs last before recording, so anything it writes to extra reaches the
            // hook along with the flag set above.
            attachHeaders(info, extra, url);
            recordEvent(startTime, endTime, url, traceId, ref[0], info, extra);
        } catch (Throwable ignored) {
        }
    }

    @Override
    public void reportError(long startTime, long endTime, String url, String traceId, RequestInfo record, Throwable throwable) {
        RequestInfo info = (RequestInfo) record;
        try {
            String[] ref = new String[1];
            JSONObject extra = new JSONObject();
            if (TextUtils.isEmpty(ref[0]) && info != null) {
                ref[0] = info.traceId;
            }
            // Parsing failures are caught separately, so headers are still attached and
            // recordError still runs.
            if (throwable != null) {
                try {
                    String message = throwable.getMessage();
                    if (!StringChecks.isEmpty(message)) {
                        int len = message.length();
                        int codeIdx = message.indexOf("ErrorCode=");
                        if (codeIdx != -1) {
                            // After the 10-character marker, digits and '-' are collected, space
                            // characters are skipped, and the first other character ends the scan.
                            // Example: "ErrorCode= -105, x" yields "-105"; "ErrorCode=abc" yields
                            // nothing, and no key is written.
                            StringBuilder sb = new StringBuilder();
                            for (int i = codeIdx + 10; i < len; i++) {
                                char ch = message.charAt(i);
                                if (Character.isSpaceChar(ch)) continue;
                                if (!(ch == '-' || Character.isDigit(ch))) break;
                                sb.append(ch);
                            }
                            if (sb.length() > 0) {
                                extra.put("cronet_error_code", sb.toString());
                            }
                        }
                        // The same scan after the 18-character marker fills
                        // cronet_internal_error_code.
                        int internalIdx = message.indexOf("InternalErrorCode=");
                        if (internalIdx != -1) {
                            StringBuilder sb = new StringBuilder();
                            for (int i = internalIdx + 18; i < len; i++) {
                                char ch = message.charAt(i);
                                if (Character.isSpaceChar(ch)) continue;
                                if (!(ch == '-' || Character.isDigit(ch))) break;
                                sb.append(ch);
                            }
                            if (sb.length() > 0) {
                                extra.put("cronet_internal_error_code", sb.toString());
                            }
                        }
                    }
                } catch (Throwable ignored) {
                }
            }
            attachHeaders(info, extra, url);
            recordError(startTime, endTime, url, traceId, ref[0], info, throwable, extra);
        } catch (Throwable ignored) {
        }
    }

    /**
     * extra holds any parsed error codes plus whatever attachHeaders added.
     */
    public abstract void recordError(long startTime, long endTime, String url, String traceId, String callerTrace, RequestInfo info, Throwable error, JSONObject extra);

    public abstract void recordEvent(long startTime, long endTime, String url, String traceId, String callerTrace, RequestInfo info, JSONObject extra);

    /**
     * Called on both paths, after the path-specific keys are set and before the record hook.
     */
    public abstract void attachHeaders(RequestInfo info, JSONObject extra, String url);
}
