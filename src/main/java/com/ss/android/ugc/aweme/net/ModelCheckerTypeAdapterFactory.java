/*
 * Wraps the adapter for BaseCheckedModel and its subclasses in ModelCheckingTypeAdapter, so each
 * parsed object is validated. Before the delegate is fetched, initRequiredFieldMap is called with
 * the raw type on every create call for that type.
 */
package com.ss.android.ugc.aweme.net;

import app.feed.BaseCheckedModel;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

public final class ModelCheckerTypeAdapterFactory implements TypeAdapterFactory {

    @Override
    public final <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
        // Only BaseCheckedModel types are checked; other types get null so Gson keeps looking.
        if (!BaseCheckedModel.class.isAssignableFrom(typeToken.getRawType())) {
            return null;
        }
        BaseCheckedModel.initRequiredFieldMap(typeToken.getRawType());
        TypeAdapter<T> delegate = gson.getDelegateAdapter(this, typeToken);
        TypeAdapter<T> adapter = new ModelCheckingTypeAdapter(delegate);
        return adapter;
    }

}
