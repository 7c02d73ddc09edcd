package com.ss.android.ugc.aweme.net;

import app.feed.BaseConfig2;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

public final class ModelCheckerTypeAdapterFactory implements TypeAdapterFactory {

    @Override
    public final <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
        // Only BaseConfig2 types are checked; other types get null so Gson keeps looking.
        if (!BaseConfig2.class.isAssignableFrom(typeToken.getRawType())) {
            return null;
        }
        // Runs once per adapter creation, so the required fields are set up before any read
        // reaches checkValid.
        BaseConfig2.initRequiredFieldMap(typeToken.getRawType());
        TypeAdapter<T> delegate = gson.getDelegateAdapter(this, typeToken);
        TypeAdapter<T> adapter = new ModelCheckerTypeAdapterFactory$1(delegate);
        return adapter;
    }

}
