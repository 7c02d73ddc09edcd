package app.feed;

import android.content.Context;
import android.view.ContextThemeWrapper;

/**
 * A context wrapped with a theme, remembering which theme it was last given.
 */
public class ThemedContext extends ContextThemeWrapper {
    public int themeResId;

    public ThemedContext(Context base, int themeResId) {
        super(base, themeResId);
        this.themeResId = themeResId;
    }

    @Override
    public void setTheme(int resid) {
        super.setTheme(resid);
        this.themeResId = resid;
    }
}
