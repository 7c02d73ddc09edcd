package app.feed;

import android.util.Log;

import com.google.gson.Gson;

/** The zero-rating flow's JSON converter: entrance lists in the store, and server responses. */
public final class ZeroRatingGson {
    public static final ZeroRatingGson gson = new ZeroRatingGson();

    private final Gson delegate = new Gson();

    public <T> T fromJson(String json, Class<T> type) {
        return delegate.fromJson(json, type);
    }

    public static String toJson(Object value) {
        return gson.delegate.toJson(value);
    }

    /** Writes a server response as JSON to the debug log; a null response writes "null". */
    public void logResponse(Object response) {
        Log.d("ZeroRating", delegate.toJson(response));
    }
}
