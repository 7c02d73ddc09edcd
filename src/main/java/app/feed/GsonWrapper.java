/*
 * A thin holder around a Gson instance; both getAdapter overloads delegate to it. Since gson is a
 * public mutable field, each call uses whichever instance is set at that moment.
 */
package app.feed;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

public final class GsonWrapper {
    public Gson gson;

    public GsonWrapper(Gson gson) {
        this.gson = gson;
    }

    public final <T> TypeAdapter<T> getAdapter(TypeToken<T> typeToken) {
        return this.gson.getAdapter(typeToken);
    }

    public final <T> TypeAdapter<T> getAdapter(Class<T> classToken) {
        return this.gson.getAdapter(classToken);
    }
}
