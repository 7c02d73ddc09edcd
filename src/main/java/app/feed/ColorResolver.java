package app.feed;

import android.content.Context;

import androidx.core.content.ContextCompat;

/** A color resource resolved against a context's theme. */
public final class ColorResolver {
    public static int getColor(Context context, int resId) {
        return ContextCompat.getColor(context, resId);
    }
}
