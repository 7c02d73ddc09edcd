/*
 * Wraps the adapter for BaseResponse and its subclasses in ApiExceptionUnwrappingTypeAdapter, so a
 * parse failure caused by an ApiException reaches the caller as that exception; other types get
 * null and fall through to later factories.
 */
package com.ss.android.ugc.aweme.net;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.base.api.BaseResponse;

public class BaseResponseObjectTypeAdapterFactory implements TypeAdapterFactory {
    @Override
    public final <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
        if (!BaseResponse.class.isAssignableFrom(typeToken.getRawType())) return null;
        TypeAdapter<T> delegate = gson.getDelegateAdapter(this, typeToken);
        TypeAdapter<T> awemeTypeAdapter = new ApiExceptionUnwrappingTypeAdapter(delegate);
        return awemeTypeAdapter;
    }
}
