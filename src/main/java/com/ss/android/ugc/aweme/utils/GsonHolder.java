/*
 * Builds a Gson from JsonConverter's base builder plus six app type adapter factories, and serves
 * it through GsonProvider. getInstance prefers a GsonProvider registered with the locator.
 * Otherwise it returns one GsonHolder created under a class lock and stored on the locator.
 */
package com.ss.android.ugc.aweme.utils;

import app.feed.JsonConverter;
import app.feed.ProviderFallbackServiceLocator;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.ss.android.ugc.aweme.net.AwemeTypeAdapterFactory;
import com.ss.android.ugc.aweme.net.BaseResponseObjectTypeAdapterFactory;
import com.ss.android.ugc.aweme.net.CollectionTypeAdapterFactory;
import com.ss.android.ugc.aweme.net.ModelCheckerTypeAdapterFactory;
import com.ss.android.ugc.aweme.net.MusicTypeAdapterFactory;
import com.ss.android.ugc.aweme.net.UserTypeAdapterFactory;

public class GsonHolder implements GsonProvider {
    public final Gson gson;

    public GsonHolder() {
        // The base builder comes from JsonConverter, and the factories below are added on top of
        // it.
        GsonBuilder gsonBuilder = JsonConverter.createGsonBuilder();
        // Gson consults these factories when it looks up an adapter for a type, so keep the order
        // in mind if two of them handle the same type.
        gsonBuilder.registerTypeAdapterFactory(new ModelCheckerTypeAdapterFactory());
        gsonBuilder.registerTypeAdapterFactory(new CollectionTypeAdapterFactory());
        gsonBuilder.registerTypeAdapterFactory(new MusicTypeAdapterFactory());
        gsonBuilder.registerTypeAdapterFactory(new UserTypeAdapterFactory());
        gsonBuilder.registerTypeAdapterFactory(new AwemeTypeAdapterFactory());
        gsonBuilder.registerTypeAdapterFactory(new BaseResponseObjectTypeAdapterFactory());
        // Built once per holder, and getGson returns this same instance each time.
        gson = gsonBuilder.create();
    }

    public static GsonProvider getInstance() {
        // A provider registered with the locator takes precedence over the GsonHolder fallback.
        Object instance = ProviderFallbackServiceLocator.getService(GsonProvider.class, false);

        if (instance != null) {
            return (GsonProvider) instance;
        } else {
            // Double-checked creation under GsonProvider's class lock, so the Gson is built once
            // even with concurrent first calls.
            if (ProviderFallbackServiceLocator.gsonProvider == null) {
                synchronized (GsonProvider.class) {
                    if (ProviderFallbackServiceLocator.gsonProvider == null) {
                        ProviderFallbackServiceLocator.gsonProvider = new GsonHolder();
                    }
                }
            }

            return (GsonHolder) ProviderFallbackServiceLocator.gsonProvider;
        }
    }

    @Override
    public final Gson getGson() {
        return gson;
    }
}
