package app.feed;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.lang.reflect.Type;

/** The app's shared Gson, with shortcuts to read and write JSON through it. */
public final class AppGsonConverter {
    private static final AppGsonConverter INSTANCE = new AppGsonConverter(new Gson());

    public final Gson gson;

    private AppGsonConverter(Gson gson) {
        this.gson = gson;
    }

    public static AppGsonConverter get() {
        return INSTANCE;
    }

    public static AppGsonConverter getInstance() {
        return INSTANCE;
    }

    public static AppGsonConverter getConverter() {
        return INSTANCE;
    }

    public static AppGsonConverter instance() {
        return INSTANCE;
    }

    public static AppGsonConverter getSerializer() {
        return INSTANCE;
    }

    public static Gson getGson() {
        return INSTANCE.gson;
    }

    public static Gson gson() {
        return INSTANCE.gson;
    }

    public String toJson(Object value) {
        return this.gson.toJson(value);
    }

    public <T> T fromJson(String json, Type type) {
        return this.gson.fromJson(json, type);
    }

    /** The value as a JSON tree. */
    public JsonElement LB(Object value) {
        return this.gson.toJsonTree(value);
    }

    /** A JSON element as a plain value: maps, lists, strings, numbers, booleans or null. */
    public Object toValue(JsonElement element) {
        return element == null || element.isJsonNull() ? null : this.gson.fromJson(element, Object.class);
    }

    public static <T> T fromJson(String json, Class<T> type) {
        return INSTANCE.gson.fromJson(json, type);
    }

    public static <T> T parse(String json, Class<T> type) {
        return fromJson(json, type);
    }

    /** The JSON text as an object, or null when it is not one. */
    public static JsonObject parseObject(String json) {
        return toJsonObject(JsonParser.parseString(json));
    }

    public static JsonObject toJsonObject(JsonElement element) {
        return element != null && element.isJsonObject() ? element.getAsJsonObject() : null;
    }
}
