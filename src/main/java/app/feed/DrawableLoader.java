package app.feed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/** Loads a drawable resource with the context's theme. */
public final class DrawableLoader {
    private DrawableLoader() {
    }

    public static Drawable getDrawable(Context context, int resId) {
        return ContextCompat.getDrawable(context, resId);
    }

    public static Drawable loadDrawable(Resources.Theme theme, int resId) {
        return theme.getResources().getDrawable(resId, theme);
    }

    public static Drawable load(Context context, int resId) {
        return getDrawable(context, resId);
    }
}
