/*
 * Converts a loosely typed value into the Java form that a BridgeParamType names, or into null
 * when they do not fit. Plain Integer, Boolean, String, JSONArray and JSONObject values pass
 * through unchanged, but only for their matching type. A JsonPrimitive is read out in the form the
 * type asks for. Anything else becomes JSON text and is accepted only as the object or array the
 * type wants. Every failure ends as null.
 */
package app.feed;

import com.google.gson.JsonPrimitive;

import org.json.JSONArray;
import org.json.JSONObject;

public final class SourceTypeValueConverter {

    /**
     * For example, Integer 5 gives the int 5 for INT32 or NUMBER but null for LONG. A
     * JsonPrimitive 5 gives 5.0 for NUMBER and "5" for STRING. A null sourceType never matches the
     * plain branches.
     */
    public static Object convertValue(BridgeParamType sourceType, Object entryValue) {
        ErrorResult result;
        try {
            if (entryValue instanceof Integer) {
                if (sourceType == BridgeParamType.NUMBER || sourceType == BridgeParamType.INT32) {
                    return (int) entryValue;
                }
                return null;
            } else if (entryValue instanceof Boolean) {
                if (sourceType == BridgeParamType.BOOL) {
                    return (boolean) entryValue;
                }
                return null;
            } else if (entryValue instanceof String) {
                if (sourceType == BridgeParamType.STRING) {
                    return (String) entryValue;
                }
                return null;
            } else if (entryValue instanceof JsonPrimitive) {
                // Read errors are logged and give null instead of propagating. Examples are
                // getAsInt on a primitive holding "abc", or a null sourceType reaching the switch.
                try {
                    switch (sourceType) {
                        case NUMBER:
                            return ((JsonPrimitive) entryValue).getAsDouble();
                        case LONG:
                            return ((JsonPrimitive) entryValue).getAsLong();
                        case INT32:
                            return ((JsonPrimitive) entryValue).getAsInt();
                        case FLOAT:
                            return ((JsonPrimitive) entryValue).getAsFloat();
                        case DOUBLE:
                            return ((JsonPrimitive) entryValue).getAsDouble();
                        case BOOL:
                            // A numeric primitive is true when its int value is non-zero: 0 gives
                            // false and 3 gives true.
                            if (((JsonPrimitive) entryValue).isNumber()) {
                                return ((JsonPrimitive) entryValue).getAsInt() != 0;
                            }
                            return ((JsonPrimitive) entryValue).getAsBoolean();
                        case STRING:
                            return ((JsonPrimitive) entryValue).getAsString();
                        default: {
                            // Types with no case here, such as ARRAY, OBJECT or UNSUPPORTED, are
                            // reported along with the value.
                            EnsureReporter.reportMessage(
                                    "XHostContextDependImpl getSettings JsonPrimitive failure to parse sourceType "
                                            + sourceType
                                            + " entryValue "
                                            + entryValue
                            );
                            return null;
                        }
                    }
                } catch (Throwable e) {
                    ErrorLogger.log(e);
                    return null;
                }
            } else if (entryValue instanceof JSONArray) {
                if (sourceType == BridgeParamType.ARRAY) {
                    return (JSONArray) entryValue;
                }
                return null;
            } else if (entryValue instanceof JSONObject) {
                if (sourceType == BridgeParamType.OBJECT) {
                    return (JSONObject) entryValue;
                }
                return null;
            } else {
                // Other values are serialized and re-parsed as a JSON object or array
                String array = AppGsonConverter.getInstance().toJson(entryValue);
                Object object = null;
                try {
                    // Object text is taken by JSONObject. Array text fails there and is then taken
                    // by JSONArray. Text that fits neither, such as a bare number, leaves object
                    // null.
                    object = new JSONObject(array);
                } catch (Throwable ignored) {
                    try {
                        object = new JSONArray(array);
                    } catch (Throwable e) {
                        object = null;
                    }
                }
                if (object != null) {
                    if (sourceType == BridgeParamType.OBJECT && object instanceof JSONObject) {
                        return object;
                    } else if (sourceType == BridgeParamType.ARRAY && object instanceof JSONArray) {
                        return object;
                    } else {
                        return null;
                    }
                }
            }
            // This line is reached only when the serialized text parsed as neither form. The outer
            // catch also turns any other exception into null.
            result = null;
        } catch (Throwable e) {
            result = new ErrorResult(e);
        }

        if (result instanceof ErrorResult) {
            return null;
        }
        return result;
    }
}
