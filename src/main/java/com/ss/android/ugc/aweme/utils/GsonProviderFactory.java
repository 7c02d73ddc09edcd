/*
 * Delegates to GsonHolder.getInstance, so a locator-registered provider wins over the GsonHolder
 * fallback.
 */
package com.ss.android.ugc.aweme.utils;

public final class GsonProviderFactory {

    public static GsonProvider getGsonProvider() {
        return GsonHolder.getInstance();
    }
}
