package app.feed;

import android.content.Context;
import android.graphics.drawable.Drawable;

/** Color and drawable resources resolved against a context (see ColorUtils2). */
public final class ColorUtils {
    public static int getColor(Context context, int resId) {
        return ColorUtils2.getColor(context, resId);
    }

    public static Drawable getDrawable(Context context, int resId) {
        return ColorUtils2.getDrawable(context, resId);
    }
}
