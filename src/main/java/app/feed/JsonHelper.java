package app.feed;

/** Writes and reads JSON through the app's shared Gson. */
public final class JsonHelper {
    private static final JsonHelper INSTANCE = new JsonHelper();

    private JsonHelper() {
    }

    public static JsonHelper getInstance() {
        return INSTANCE;
    }

    public static JsonHelper instance() {
        return INSTANCE;
    }

    public String toJson(Object value) {
        return AppGsonConverter.getGson().toJson(value);
    }

    public static <T> T fromJson(String json, Class<T> type) {
        return AppGsonConverter.fromJson(json, type);
    }
}
