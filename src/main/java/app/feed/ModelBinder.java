package app.feed;

import com.bytedance.sdk.xbridge.registry.core.annotation.DefaultType;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Proxy;
import java.util.Map;

/**
 * Reads bridge JSON against the model tables a BridgeRegistry cached, the JSON form of
 * ModelParser: missing values take their defaults, then required fields, value types and enum
 * values are checked, and nested model objects become model proxies over their JSON.
 */
public final class ModelBinder {
    private ModelBinder() {
    }

    /**
     * Writes the defaults into json and checks it; the table is returned for the callers to look
     * the fields up in. A bad value throws BridgeParamException.
     */
    public static IdlAnnotationModel bind(IdlAnnotationModel table, JSONObject json) {
        for (Map.Entry<String, IdlParamField> entry : table.namedParams.entrySet()) {
            IdlParamField field = entry.getValue();
            String key = field.fieldName;
            // An explicit JSONObject.NULL keeps its null and takes no default.
            if (!json.has(key) && field.defaultValue.defaultType != DefaultType.NONE) {
                try {
                    json.put(key, ModelParser.defaultOf(field));
                } catch (JSONException e) {
                    throw new BridgeParamException();
                }
            }
            Object value = json.opt(key);
            if (isAbsent(value)) {
                if (field.required) {
                    throw new BridgeParamException();
                }
                continue;
            }
            if (!ModelParser.hasType(field, value, JSONArray.class, JSONObject.class)) {
                throw new BridgeParamException();
            }
            // BridgeRegistry keeps the annotation's constrained flag in the nullable slot.
            if (field.nullable) {
                if (value instanceof JSONObject) {
                    // Each value in the object is checked against the allowed list; only a thrown
                    // exception matters.
                    JsonModelBridge.Companion.mapValues((JSONObject) value, field.aliases.isEmpty()
                            ? new IntListValidator(field.enumCodes, entry, value)
                            : new StringListValidator(field.aliases, entry, value));
                } else {
                    ModelParser.checkEnum(field, value);
                }
            }
        }
        return table;
    }

    /**
     * The value of one field as its getter hands it out: nested model objects as proxies, arrays
     * of models element by element, other JSON as plain maps and lists, JSONObject.NULL as null.
     */
    public static Object convertValue(Object value, IdlParamField field, IdlAnnotationData data) {
        if (value == JSONObject.NULL) {
            return null;
        }
        Class<?> modelClass = field == null ? EmptyBaseModel.class : JavaClassOf.get(field.modelSchema);
        if (modelClass != EmptyBaseModel.class) {
            if (value instanceof JSONObject) {
                return createModel(modelClass, (JSONObject) value, data);
            }
            if (value instanceof JSONArray) {
                return JsonArrayMapper.map((JSONArray) value, new ModelLookupLambda(field, data));
            }
        }
        if (value instanceof JSONObject) {
            return BridgeJsonUtils.jsonObjectToMap((JSONObject) value);
        }
        if (value instanceof JSONArray) {
            return BridgeJsonUtils.jsonArrayToList((JSONArray) value);
        }
        return value;
    }

    /** Null for a null class or when the registry has no table for it. */
    public static Object createModel(Class<?> modelClass, JSONObject json, IdlAnnotationData data) {
        if (modelClass == null) {
            return null;
        }
        IdlAnnotationModel table = data.converters.get(modelClass);
        if (table == null) {
            return null;
        }
        bind(table, json);
        return Proxy.newProxyInstance(modelClass.getClassLoader(), new Class<?>[]{modelClass}, (proxy, method, args) -> {
            if ("toJSON".equals(method.getName())) {
                return new JsonModelBridge().toJsonObject((Class) modelClass, json);
            }
            if (method.getDeclaringClass() == Object.class) {
                return ModelParser.objectMethod(proxy, method, args, modelClass);
            }
            IdlParamField field = table.methodParams.get(method);
            return field == null ? null : convertValue(json.opt(field.fieldName), field, data);
        });
    }

    /**
     * The model proxy over json for a table already looked up: the same proxy createModel builds,
     * its model class being the one that declares the table's getters. Null for a null table or
     * one without getters.
     */
    public static Object bindJson(JSONObject json, IdlAnnotationModel table, IdlAnnotationData data) {
        if (table == null) {
            return null;
        }
        for (java.lang.reflect.Method getter : table.methodParams.keySet()) {
            return createModel(getter.getDeclaringClass(), json, data);
        }
        return null;
    }

    private static boolean isAbsent(Object value) {
        return value == null || value == JSONObject.NULL;
    }
}
