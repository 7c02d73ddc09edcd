/*
 * Builds an org.json JSONObject from a string-keyed map, copying every entry except those whose
 * key StringUtils.isEmpty reports as empty.
 */
package app.feed;

import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

public final class JsonMapUtil {
    public static final String LINE_SEPARATOR = System.getProperty("line.separator");

    public static UploadSettings settings = null;

    /**
     * Any exception, such as a null map failing on keySet, is printed and gives null. A null value
     * is not stored, because JSONObject.put with null removes the key.
     */
    public static JSONObject toJson(Map<String, Object> param) {
        try {
            JSONObject jsonObject = new JSONObject();
            Set<String> keys = param.keySet();
            for (String key : keys) {
                Object value = param.get(key);
                if (StringUtils.isEmpty(key)) {
                    // 空的KEY不要放进去
                } else {
                    jsonObject.put(key, value);
                }
            }
            return jsonObject;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
