package app.feed;

import android.content.Context;
import android.graphics.drawable.Drawable;

/** Color and drawable resources resolved against a context (see ContextCompatUtils). */
public final class ColorUtils {
    public static int getColor(Context context, int resId) {
        return ContextCompatUtils.getColor(context, resId);
    }

    public static Drawable getDrawable(Context context, int resId) {
        return ContextCompatUtils.getDrawable(context, resId);
    }
}
