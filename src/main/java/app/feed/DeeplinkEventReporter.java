/*
 * Sends deeplink analytics through AppLogEventTracker.logEventV3. It either flushes the JSON that
 * DeeplinkTracker built up or reports a fresh event.
 */
package app.feed;

import org.json.JSONObject;

public final class DeeplinkEventReporter {

    public static void flushInsertEnd(){
        JSONObject json=  DeeplinkTracker.trackingJson;

        // The static field is cleared before logging, so a repeated call logs nothing.
        DeeplinkTracker.trackingJson = null;
        if(json != null) {
            AppLogEventTracker.logEventV3("deeplink_aweme_insert_end", json);
        }
    }
    public static void reportDeeplinkToFyp(boolean push){
        try {
            JSONObject jsonObject = new JSONObject();
            // false maps to "other".
            jsonObject.put("deeplink_type", push ? "push" : "other");
            AppLogEventTracker.logEventV3("deeplink_aweme_to_fyp", jsonObject);
        }catch(Throwable t)            {
            throw sneakyThrow(t);
        }

    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The RuntimeException return type lets callers write throw sneakyThrow(t), which the
        // compiler treats as ending the path.
        throw (T) thrown;
    }
}
