/*
 * Converts Java lists and maps, possibly nested and mixing IDLXDynamic and XBaseModel values, into
 * org.json arrays and objects. Both methods apply one value rule: Integer, Long, String, Boolean
 * and Double pass through, lists and maps recurse into each other, dynamics go through
 * DynamicValueConverter, models go through toJSON, and anything else becomes null. Each method
 * converts every value first and builds its result only afterwards, leaving out the nulls. Inputs
 * must not contain themselves, because the recursion has no depth limit.
 */
package app.feed;

import com.bytedance.sdk.xbridge.registry.core.model.idl.IDLXDynamic;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import kotlin.Pair;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class IdlJsonConverter {
    public static final JSONArray toJsonArray(List<?> list) throws JSONException {
        JSONArray jsonArray = new JSONArray();
        Iterable orderedList = CollectionReadUtils.pick((Iterable) list);

        // Build processed list of JSON-compatible values
        Collection<Object> processedValues = new ArrayList<>(
                CollectionSizeHintUtils.sizeOrDefault((Iterable<?>) orderedList, 10)
        );

        // Types not named below, such as Float, Short or a Java null element, fall through to null
        // and are dropped later.
        for (Object value : (Iterable) orderedList) {
            Object processedValue;

            if (value instanceof Integer ||
                    value instanceof Long ||
                    value instanceof String ||
                    value instanceof Boolean ||
                    value instanceof Double) {
                processedValue = value;
            } else if (value instanceof List) {
                processedValue = toJsonArray((List<?>) value);
            } else if (value instanceof Map) {
                processedValue = toJsonObject((Map<?, ?>) value);
            } else if (value instanceof IDLXDynamic) {
                processedValue = DynamicValueConverter.convertDynamic((IDLXDynamic) value);
            } else if (value instanceof XBaseModel) {
                processedValue = ((XBaseModel) value).toJSON();
            } else {
                processedValue = null;
            }

            processedValues.add(processedValue);
        }

        // Add non-null values to the JSON array
        for (Object item : (List<?>) processedValues) {
            // Dropping nulls can shorten the array: [1, 2.5f, "a"] becomes [1, "a"], so indexes
            // may no longer line up with the input.
            if (item != null) {
                jsonArray.put(item);
            }
        }

        return jsonArray;
    }

    public static final JSONObject toJsonObject(Map<?, ?> map) throws JSONException {
        JSONObject jsonObject = new JSONObject();

        // Build processed list of key-value pairs
        Collection<Pair<Object, Object>> processedEntries = new ArrayList<>(map.size());

        // Keys are kept as given even when they are not strings, and values follow the same rule
        // as in toJsonArray.
        for (Map.Entry<?, ?> entry : map.entrySet()) {
            Object rawValue = entry.getValue();
            Object rawKey = entry.getKey();
            Object key = rawKey; // Preserve original key
            Object processedValue;

            if (rawValue instanceof Integer ||
                    rawValue instanceof Long ||
                    rawValue instanceof String ||
                    rawValue instanceof Boolean ||
                    rawValue instanceof Double) {
                processedValue = rawValue;
            } else if (rawValue instanceof List) {
                processedValue = toJsonArray((List<?>) rawValue);
            } else if (rawValue instanceof Map) {
                processedValue = toJsonObject((Map<?, ?>) rawValue);
            } else if (rawValue instanceof IDLXDynamic) {
                processedValue = DynamicValueConverter.convertDynamic((IDLXDynamic) rawValue);
            } else if (rawValue instanceof XBaseModel) {
                processedValue = ((XBaseModel) rawValue).toJSON();
            } else {
                processedValue = null;
            }

            processedEntries.add(PairFactory.create(key, processedValue));
        }

        // Add valid string-keyed entries to JSON object
        for (Pair<Object, Object> entry : (List<Pair<Object, Object>>) processedEntries) {
            Object key = entry.getFirst();
            // Null and non-string keys are skipped, and org.json removes a key when it is put with
            // a null value, so {"a": 1, 2: "x", "b": new Object()} yields {"a": 1}.
            if (key != null && key instanceof String) {
                jsonObject.put((String) key, entry.getSecond());
            }
        }

        return jsonObject;
    }
}
