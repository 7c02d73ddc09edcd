/*
 * Supplies a Gson instance. GsonHolder implements it, and GsonProviderFactory returns one.
 */
package com.ss.android.ugc.aweme.utils;

import com.google.gson.Gson;

public interface GsonProvider {
    Gson getGson();
}
