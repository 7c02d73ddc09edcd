/*
 * Right-to-left checks, where 1 is the RTL layout direction, read from the default locale or from
 * a context's configuration; a null context reads as false.
 */
package app.feed;

import android.content.Context;
import android.text.TextUtils;

import java.util.Locale;

public final class RtlUtils {
    public static boolean isSystemRtl() {
        return TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == 1;
    }

    public static boolean isContextRtl(Context context) {
        return context != null && context.getResources().getConfiguration().getLayoutDirection() == 1;
    }
}
