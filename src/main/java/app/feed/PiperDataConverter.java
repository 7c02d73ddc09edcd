/*
 * Converts bridge PiperData to JSONObject, and detects PiperData nested anywhere in a map's
 * values.
 */
package app.feed;

import com.lynx.react.bridge.PiperData;

import java.util.Map;

import org.json.JSONObject;

public final class PiperDataConverter {
    public static final JSONObject toJsonObject(PiperData rawData) {
        try {
            // Subtracting 1 on both sides leaves plain equality. Only LC equal to STRING or MAP
            // converts: L is parsed as JSON text or copied from a map. Any other LC, a mismatched
            // value class, a parse error or a null rawData gives an empty JSONObject.
            int type = rawData.LC - 1;
            if (type == PiperDataType.STRING - 1) {
                Object obj = rawData.L;
                if (obj instanceof String) {
                    return new JSONObject((String) obj);
                }
                return new JSONObject();
            }
            if (type == PiperDataType.MAP - 1) {
                Object obj2 = rawData.L;
                if (obj2 instanceof Map<?, ?>) {
                    return new JSONObject((Map) obj2);
                }
                return new JSONObject();
            }
            return new JSONObject();
        } catch (Exception e) {
            return new JSONObject();
        }
    }

    /**
     * Recurses only into nested Map values, not lists: {a: {b: piper}} returns true, while {a:
     * [piper]} returns false.
     */
    public static final boolean containsPiperData(Map<?, ?> map) {
        for (Object obj : map.entrySet()) {
            Object v = ((Map.Entry) obj).getValue();
            if (v instanceof PiperData) {
                return true;
            }
            if (v instanceof Map<?, ?> && containsPiperData((Map<?, ?>) v)) {
                return true;
            }
        }
        return false;
    }
}
