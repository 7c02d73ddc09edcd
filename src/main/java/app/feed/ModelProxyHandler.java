package app.feed;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Backs a bridge model made by ModelBridgeUtils.createModel: a setter stores its value under the
 * method's ParamProperty key path (else its BridgeField name, else the property name), a getter
 * reads it back, convert() hands out the values as a map and toJSON() as JSON. A non-null source
 * is the model's JSON to start from; a source that is not JSON starts the model empty.
 */
public final class ModelProxyHandler implements InvocationHandler {
    private final Map<String, Object> values = new LinkedHashMap<>();
    private final Class<?> modelClass;

    public ModelProxyHandler(String source, Class<?> modelClass) {
        this.modelClass = modelClass;
        if (source != null) {
            try {
                JSONObject json = new JSONObject(source);
                for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    values.put(key, json.opt(key));
                }
            } catch (JSONException ignored) {
            }
        }
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) {
        int argCount = args == null ? 0 : args.length;
        switch (method.getName()) {
            case "equals":
                if (argCount == 1) return proxy == args[0];
                break;
            case "hashCode":
                if (argCount == 0) return System.identityHashCode(proxy);
                break;
            case "toString":
                if (argCount == 0) return modelClass.getName() + values;
                break;
            case "convert":
                if (argCount == 0) return values;
                break;
            case "toJSON":
                if (argCount == 0) return new JSONObject(values);
                break;
            default:
                break;
        }
        String key = keyOf(method);
        if (argCount == 1) {
            values.put(key, args[0]);
            return null;
        }
        return values.get(key);
    }

    private static String keyOf(Method method) {
        ParamProperty property = method.getAnnotation(ParamProperty.class);
        if (property != null) {
            return property.keyPath();
        }
        BridgeField field = method.getAnnotation(BridgeField.class);
        if (field != null && !field.fieldName().isEmpty()) {
            return field.fieldName();
        }
        String name = method.getName();
        int prefix = name.startsWith("is") ? 2 : name.startsWith("get") || name.startsWith("set") ? 3 : 0;
        if (prefix == 0 || name.length() == prefix) {
            return name;
        }
        return Character.toLowerCase(name.charAt(prefix)) + name.substring(prefix + 1);
    }
}
