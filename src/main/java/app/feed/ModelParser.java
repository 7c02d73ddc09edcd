package app.feed;

import com.bytedance.sdk.xbridge.registry.core.annotation.DefaultType;
import com.lynx.react.bridge.ReadableMap;

import org.json.JSONObject;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads bridge params against the model tables a BridgeRegistry cached from the BridgeField
 * annotations, the way IdlModelConverter reads them from the annotations themselves: missing
 * values take their defaults, then required fields, value types and enum values are checked, and
 * nested model maps become model proxies over their maps.
 */
public final class ModelParser {
    private ModelParser() {
    }

    /**
     * Writes the defaults into input and checks it; the table is returned for the callers to look
     * the fields up in. A bad value throws BridgeParamException.
     */
    public static IdlAnnotationModel parseModel(IdlAnnotationModel table, Map<String, Object> input) {
        for (IdlParamField field : table.methodParams.values()) {
            String key = field.fieldName;
            if (input.get(key) == null && field.defaultValue.defaultType != DefaultType.NONE) {
                input.put(key, defaultOf(field));
            }
            Object value = input.get(key);
            if (value == null) {
                if (field.required) {
                    throw new BridgeParamException();
                }
                continue;
            }
            if (!hasType(field, value, List.class, Map.class)) {
                throw new BridgeParamException();
            }
            // BridgeRegistry keeps the annotation's constrained flag in the nullable slot.
            if (field.nullable) {
                checkEnum(field, value);
            }
        }
        return table;
    }

    /** The value of one field as its getter hands it out: nested models as proxies, others unwrapped. */
    public static Object parseField(Object value, IdlParamField field, IdlAnnotationData data) {
        Class<?> modelClass = field == null ? EmptyBaseModel.class : JavaClassOf.get(field.modelSchema);
        if (modelClass == EmptyBaseModel.class) {
            return BridgeJsonUtils.unwrapValue(value);
        }
        if (value instanceof Map) {
            return createProxy(modelClass, toMap(value), data);
        }
        if (value instanceof List) {
            List<Object> models = new ArrayList<>();
            for (Object item : (List<?>) value) {
                models.add(createProxy(modelClass, toMap(item), data));
            }
            return models;
        }
        return BridgeJsonUtils.unwrapValue(value);
    }

    /** Null when the registry has no table for the model class. */
    private static Object createProxy(Class<?> modelClass, Map<String, Object> values, IdlAnnotationData data) {
        IdlAnnotationModel table = data.converters.get(modelClass);
        if (table == null) {
            return null;
        }
        parseModel(table, values);
        return Proxy.newProxyInstance(modelClass.getClassLoader(), new Class<?>[]{modelClass}, (proxy, method, args) -> {
            if ("toJSON".equals(method.getName())) {
                return new JSONObject(values);
            }
            if (method.getDeclaringClass() == Object.class) {
                return objectMethod(proxy, method, args, modelClass);
            }
            IdlParamField field = table.methodParams.get(method);
            return field == null ? null : parseField(values.get(field.fieldName), field, data);
        });
    }

    /** equals, hashCode and toString of a model proxy (ModelParser's and ModelBinder's): by identity. */
    static Object objectMethod(Object proxy, Method method, Object[] args, Class<?> modelClass) {
        switch (method.getName()) {
            case "equals": return proxy == args[0];
            case "hashCode": return System.identityHashCode(proxy);
            default: return modelClass.getName() + "@" + Integer.toHexString(System.identityHashCode(proxy));
        }
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> toMap(Object value) {
        if (value instanceof ReadableMap) {
            return ((ReadableMap) value).toHashMap();
        }
        return new HashMap<>((Map<String, Object>) value);
    }

    /** Number getters take the slot their default type names (int when none fits). */
    static Object defaultOf(IdlParamField field) {
        IdlDefaultValue d = field.defaultValue;
        Class<?> type = field.javaType;
        if (type == Number.class) {
            switch (d.defaultType) {
                case DOUBLE:
                    return d.doubleValue;
                case LONG:
                    return d.longValue;
                default:
                    return d.intValue;
            }
        }
        if (type == Boolean.class || type == boolean.class) {
            return d.boolValue;
        }
        return d.stringValue;
    }

    /** Strings against the StringEnum values, numbers (truncated) against the IntEnum ones, maps by their values. */
    /**
     * Whether value has the field's declared type; lists and maps are checked against the given
     * classes (List/Map for maps of params, JSONArray/JSONObject for JSON).
     */
    static boolean hasType(IdlParamField field, Object value, Class<?> listType, Class<?> mapType) {
        Class<?> type = field.javaType;
        return type == String.class ? value instanceof String
                : type == Number.class ? value instanceof Number
                : type == Boolean.class || type == boolean.class ? value instanceof Boolean
                : type == List.class ? listType.isInstance(value)
                : type != Map.class || mapType.isInstance(value);
    }

    static void checkEnum(IdlParamField field, Object value) {
        if (value instanceof Map) {
            for (Object item : ((Map<?, ?>) value).values()) {
                checkEnum(field, item);
            }
        } else if (value instanceof String) {
            if (!field.aliases.isEmpty() && !field.aliases.contains(value)) {
                throw new BridgeParamException();
            }
        } else if (value instanceof Number) {
            if (!field.enumCodes.isEmpty() && !field.enumCodes.contains(((Number) value).intValue())) {
                throw new BridgeParamException();
            }
        } else {
            throw new BridgeParamException();
        }
    }
}
