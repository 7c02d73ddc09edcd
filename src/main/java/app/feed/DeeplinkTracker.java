/*
 * Builds up deeplink tracking fields in a shared JSONObject that DeeplinkEventReporter later logs
 * and clears. While trackingJson is null, both setters do nothing.
 */
package app.feed;

import org.json.JSONObject;

public final class DeeplinkTracker {

    public static JSONObject trackingJson=null;

    public static long startTimeMs=0;

    public static void setInsertPosition(int pos){
        try {
            JSONObject json = trackingJson;
            if (json != null) {
                json.put("insert_position",pos);
            }
        }catch(Throwable t)                 {
            // JSONObject.put declares the checked JSONException, hence the unchecked rethrow.
            throw sneakyThrow(t);
        }
    }
    public static void setDeeplinkSuccess(boolean b){
        try {
            JSONObject json = trackingJson;
            if (json != null) {
                // Stored as an int, so true becomes 1 and false becomes 0.
                json.put("is_deeplink_success", b ? 1 : 0);
            }
        }catch (Throwable t){
            throw sneakyThrow(t);
        }

    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
