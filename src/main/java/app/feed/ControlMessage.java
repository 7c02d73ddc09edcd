/*
 * Builds a control message whose device id, app version code and channel default to this app's
 * values, and serializes it as UTF-8 JSON under short keys (t, mi, u, ct, v, d, ap, ca, co).
 * Callers set type, messageId and the other fields before calling toBytes.
 */
package app.feed;

import com.ss.android.common.applog.AppLog;

import org.json.JSONObject;

public final class ControlMessage {
    public int type;
    public int contentType = 1;
    public String messageId = "";
    public String userId = "";
    /**
     * Defaults that come from AppLog and the holders are read once, when the object is created.
     */
    public String deviceId = AppLog.getServerDeviceId();
    public int version = 1;
    public long appId = AppEnvironmentHolder.versionInfo.versionCode;
    public String category = AppContextHolder.channel;
    public String country = "";

    public final byte[] toBytes() {
        try {
            JSONObject obj = new JSONObject();
            obj.put("t", type);
            obj.put("mi", messageId);
            obj.put("u", userId);
            obj.put("ct", contentType);
            obj.put("v", version);
            obj.put("d", deviceId);
            obj.put("ap", appId);
            obj.put("ca", category);
            obj.put("co", country);

            String json = obj.toString();
            return json.getBytes(CharsetHolder.UTF8);
        } catch (Throwable t) {
            // Any failure while building the JSON, including the checked JSONException, reaches
            // the caller as its own type; this throw only satisfies the compiler.
            throw sneakyThrow(t);
        }
    }

    @Override
    public final String toString() {
        return "BWDLControlMessage(type=" + type + ", messageId='" + messageId + "')";
    }

    // Rethrows the original throwable unchanged, without wrapping checked exceptions.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
