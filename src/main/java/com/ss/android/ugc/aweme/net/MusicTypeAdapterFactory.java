/*
 * Wraps the adapter for Music and its subclasses in MusicOwnerIdRecordingTypeAdapter.
 * getDelegateAdapter skips this factory, so the wrapper never wraps itself, and other types get
 * null.
 */
package com.ss.android.ugc.aweme.net;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.music.model.Music;

public class MusicTypeAdapterFactory implements TypeAdapterFactory {
    @Override
    public final <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
        if (!Music.class.isAssignableFrom(typeToken.getRawType())) return null;
        TypeAdapter<T> delegate = gson.getDelegateAdapter(this, typeToken);
        TypeAdapter<T> musicTypeAdapter = new MusicOwnerIdRecordingTypeAdapter(delegate);
        return musicTypeAdapter;
    }
}
