/*
 * Bridge method that reads one value from a named Keva repository and returns it under "data". It
 * requires non-empty key, repo and type parameters and runs on the IO thread type. It picks the
 * typed getter from the lower-cased type name; an unknown type matches no case and is reported as
 * unsupported.
 */
package app.feed;

import com.bytedance.keva.Keva;
import com.bytedance.keva.KevaImpl;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

public final class GetClientKevaValueMethod extends BaseBridgeMethod2 {

    @Override
    public final String getName() {
        return "x.getClientKevaValue";
    }

    @Override
    public final ThreadType getThreadType() {
        return ThreadType.IO;
    }

    @Override
    public final void handle(MapReader data, MapListener callback, BridgeRuntime ctx) {
        // data
        // string key
        // string repo
        // string type "boolean|int|long|float|double|string|bytes|string_set|string_array"
        // return bool | int | double | string | []byte | map[string]struct{} | []string

        String key = ParamUtils.getString(data, "key", "");
        String repo = ParamUtils.getString(data, "repo", "");
        String type = ParamUtils.getString(data, "type", "");

        // Each missing parameter is rejected with code -3 and an empty map, checked in the order
        // key, repo, type.
        if (key.length() == 0) {
            sendResponse(callback, -3, "x.getClientKevaValue method, key is empty", new LinkedHashMap());
            return;
        }

        if (repo.length() == 0) {
            sendResponse(callback, -3, "x.getClientKevaValue method, repo is empty", new LinkedHashMap());
            return;
        }

        if (type.length() == 0) {
            sendResponse(callback, -3, "x.getClientKevaValue method, type is empty", new LinkedHashMap());
            return;
        }

        Keva keva = KevaImpl.getRepo(repo, 0);

        Map responseData = new LinkedHashMap();

        // Locale.ROOT keeps the case fold independent of the device language, so "INT" matches
        // "int" on every locale.
        switch (type.toLowerCase(Locale.ROOT)) {
            case "boolean":
                // An absent key returns the getter's default, so a caller cannot tell a missing
                // key from a stored false, 0, empty string or empty collection.
                responseData.put("data", Boolean.valueOf(keva.getBoolean(key, false)));
                break;
            case "long":
                responseData.put("data", Long.valueOf(keva.getLong(key, 0L)));
                break;
            case "int":
                responseData.put("data", Integer.valueOf(keva.getInt(key, 0)));
                break;
            case "double":
                responseData.put("data", Double.valueOf(keva.getDouble(key, 0.0D)));
                break;
            case "float":
                responseData.put("data", Float.valueOf(keva.getFloat(key, 0.0F)));
                break;
            case "string":
                responseData.put("data", keva.getString(key, ""));
                break;
            case "bytes":
                responseData.put("data", keva.getBytes(key, new byte[0]));
                break;
            case "string_set":
                responseData.put("data", keva.getStringSet(key, kotlin.collections.EmptySet.INSTANCE));
                break;
            case "string_array":
                responseData.put("data", keva.getStringArray(key, new String[0]));
                break;
        }

        // The map stays empty only when no case matched, so emptiness serves as the
        // unsupported-type signal; for example type "char" gives code -5.
        if (responseData.isEmpty()) {
            sendResponse(callback, -5, "Unsupported type in x.getClientKevaValue method, type = " + type, new LinkedHashMap<>());
            return;
        }

        sendResult(callback, responseData, "");
    }
}
