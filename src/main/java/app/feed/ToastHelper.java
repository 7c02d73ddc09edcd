/*
 * Builds ToastRequest objects from a string resource or plain text; with a null context the
 * resource form yields null text.
 */
package app.feed;

import android.content.Context;

public final class ToastHelper {
    public static ToastRequest create(Context context, int resId) {
        return create(context, context != null ? context.getString(resId) : null);
    }

    public static ToastRequest create(Context context, String text) {
        return new ToastRequest(context, text, (byte) 0);
    }
}
