/*
 * Wraps the adapter for User and its subclasses in UserIdRecordingTypeAdapter. getDelegateAdapter
 * skips this factory, so the wrapper never wraps itself, and other types get null so Gson tries
 * the next factory.
 */
package com.ss.android.ugc.aweme.net;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.profile.model.User;

public class UserTypeAdapterFactory implements TypeAdapterFactory {
    @Override
    public final <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
        if (!User.class.isAssignableFrom(typeToken.getRawType())) return null;
        TypeAdapter<T> delegate = gson.getDelegateAdapter(this, typeToken);
        TypeAdapter<T> userTypeAdapter = new UserIdRecordingTypeAdapter(delegate);
        return userTypeAdapter;
    }
}
