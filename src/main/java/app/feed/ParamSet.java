/*
 * Holds parameter entries by key and splits a JSON parameter string into them.
 */
package app.feed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public final class ParamSet {

    public Map<String, ParamEntry> params = new HashMap();

    /**
     * Mode 0 reads the keys of the nested bdwk_create object, mode 1 reads the top-level keys
     * except bdwk_create, and any other mode returns nothing. For {"bdwk_create":{"a":1},"b":"0"},
     * mode 0 gives a="1" and mode 1 gives b="0".
     */
    public static List<ParamEntry> parse(int i, String str) {
        ArrayList arrayList = new ArrayList();
        if (str == null) {
            return arrayList;
        }
        try {
            // Malformed JSON throws here and is caught below, so the caller gets an empty list.
            JSONObject jsonObject = new JSONObject(str);
            if (i == 0) {
                JSONObject createObject = jsonObject.optJSONObject("bdwk_create");
                if (createObject == null) {
                    return arrayList;
                }
                Iterator<String> keys = createObject.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    arrayList.add(new ParamEntry(key, createObject.optString(key)));
                }
            } else if (i == 1) {
                Iterator<String> topKeys = jsonObject.keys();
                while (topKeys.hasNext()) {
                    String topKey = topKeys.next();
                    if (!topKey.equals("bdwk_create")) {
                        arrayList.add(new ParamEntry(topKey, jsonObject.optString(topKey)));
                    }
                }
            }
        } catch (Exception e) {
            ExtensionNames.prefixName("AddressParam");
        }
        return arrayList;
    }

    public final void put(ParamEntry paramEntry) {
        this.params.put(paramEntry.key, paramEntry);
    }
}
