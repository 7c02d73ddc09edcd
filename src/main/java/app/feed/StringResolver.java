/*
 * Resolves a string resource through the given context. When the context is null, it falls back to
 * the application in PlayerKitAppContext.
 */
package app.feed;

import android.content.Context;

public final class StringResolver {
    public static final String getStringOrDefault(int resId, Context context) {
        String str;
        if (context != null) {
            str = context.getString(resId);
            if (str != null) {
                return str;
            }
        }
        str = PlayerKitAppContext.application.getString(resId);
        return str;
    }
}
