package app.feed;

import org.json.JSONObject;

/**
 * Reports how a received push message was handed on to the app's message service (see
 * SSGcmListenerService): whether binding was tried (API 26+ rules), whether the service was bound,
 * and whether the hand-over succeeded, with the message. Logged the way SSGcmListenerService logs
 * the receipt; tracker failures are printed and never propagate.
 */
public final class DeliveryReporter {
    private DeliveryReporter() {
    }

    public static void report(boolean bindTried, boolean bound, boolean success, String message) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("try_bind_service", bindTried);
            jsonObject.put("bind_service", bound);
            jsonObject.put("deliver_success", success);
            jsonObject.put("message", message == null ? "" : message);
            jsonObject.put("deliver_time", System.currentTimeMillis());
            AppLogEventTracker.logEventV3("bdpush_deliver", jsonObject);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
