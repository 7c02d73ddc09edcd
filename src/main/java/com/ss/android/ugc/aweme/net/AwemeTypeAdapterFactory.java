/*
 * Gives Gson a wrapping adapter for Aweme and any subclass of it, and returns null for other types
 * so Gson tries its next factory. getDelegateAdapter skips this factory, so the wrapper's delegate
 * is the adapter Gson would otherwise have picked.
 */
package com.ss.android.ugc.aweme.net;

import common.Monitor;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.feed.model.Aweme;

public class AwemeTypeAdapterFactory implements TypeAdapterFactory {
    @Override
    public final <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
        if (!Aweme.class.isAssignableFrom(typeToken.getRawType())) return null;
        // Traces how long creating the delegate adapter takes.
        if(Monitor.INSTANCE.enabled && !Monitor.INSTANCE.hasStarted("method_gson_adapter_create_duration")) {
            Monitor.INSTANCE.startTrace("method_gson_adapter_create_duration", false);
        }
        TypeAdapter<T> delegate = gson.getDelegateAdapter(this, typeToken);
        TypeAdapter<T> awemeTypeApdater = new AwemeTypeApdater<>(delegate);
        // The timed span covers both the delegate lookup and building the wrapper; each trace call
        // is skipped when the monitor is disabled or reports the trace as already started or
        // ended.
        if(Monitor.INSTANCE.enabled && !Monitor.INSTANCE.hasEnded("method_gson_adapter_create_duration")) {
            Monitor.INSTANCE.endTrace("method_gson_adapter_create_duration", false);
        }
        return (TypeAdapter<T>) awemeTypeApdater;
    }
}
