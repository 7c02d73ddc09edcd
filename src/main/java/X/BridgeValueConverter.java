package X;

import com.google.gson.Gson;

/**
 * Turns a model object into plain values a bridge can send: maps, lists, numbers, strings and
 * booleans, following the object's Gson form. Null stays null.
 */
public final class BridgeValueConverter {
    public static final BridgeValueConverter shared = new BridgeValueConverter();

    private final Gson gson = new Gson();

    public final Object convert(Object value) {
        if (value == null) {
            return null;
        }
        return gson.fromJson(gson.toJsonTree(value), Object.class);
    }
}
