/*
 * Inflates a layout against a parent without attaching it to that parent. When the parent's
 * context is a ThemedContext, it first makes sure that context carries the R.style.si theme. The
 * theme is set when the context reports no theme or a different theme resource id, and skipped
 * when it already matches. Contexts of other types inflate unchanged.
 */
package app.feed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zhiliaoapp.musically.tg.R;

public final class ThemedInflater {
    public static final View inflateWithTheme(ViewGroup viewGroup, int layoutRes) {
        Context context = viewGroup.getContext();
        if (!(context instanceof ThemedContext)) {
            context = null;
        }
        ThemedContext themedContext = (ThemedContext) context;
        boolean needsTheme = true;
        if (themedContext != null) {
            if (themedContext.getTheme() != null) {
                needsTheme = themedContext.themeResId != R.style.si;
            }
            if (needsTheme) {
                themedContext.setTheme(R.style.si);
            }
        }
        return LayoutInflater.from(viewGroup.getContext()).inflate(layoutRes, viewGroup, false);
    }
}
