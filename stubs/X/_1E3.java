// Stand-in for the outside immersion-bar library (status and navigation bar styling): an activity's
// or dialog's bar settings, collected by the setters and written to its Window by apply().
package X;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.graphics.ColorUtils;

public final class _1E3 {

    /** The settings apply() writes to the window. */
    public static final class BarParams {
        public int statusBarColor;
        public int navigationBarColor = Color.BLACK;
        /** Content is laid out beneath the navigation bar too. */
        public boolean fullScreen;
        public boolean statusBarDarkFont;
        public boolean navigationBarDarkIcon;
        /** Where dark icons are not supported, the bar colour is darkened by these fractions instead. */
        public float statusBarAlpha;
        public float navigationBarAlpha;
    }

    public final Activity activity;

    public final Window window;

    public final BarParams params = new BarParams();

    public _1E3(Activity activity) {
        this(activity, activity.getWindow());
    }

    /** For a dialog shown over the activity: the dialog's window. */
    public _1E3(Activity activity, Window window) {
        this.activity = activity;
        this.window = window;
    }

    public _1E3 statusBarColor(int color) {
        params.statusBarColor = color;
        return this;
    }

    public _1E3 navigationBarColor(int color) {
        params.navigationBarColor = color;
        return this;
    }

    public _1E3 setBarColor(int color) {
        params.statusBarColor = color;
        params.navigationBarColor = color;
        return this;
    }

    public _1E3 transparentStatusBar() {
        params.statusBarColor = Color.TRANSPARENT;
        return this;
    }

    /** Dark status bar icons when true. */
    public _1E3 statusBarDarkFont(boolean dark) {
        params.statusBarDarkFont = dark;
        return this;
    }

    /** Light icons on both bars when true, dark ones otherwise. */
    public _1E3 setLightMode(boolean light) {
        params.statusBarDarkFont = !light;
        params.navigationBarDarkIcon = !light;
        return this;
    }

    public void apply() {
        if (window == null) {
            return;
        }
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        boolean darkStatusIcons = params.statusBarDarkFont && Build.VERSION.SDK_INT >= 23;
        boolean darkNavigationIcons = params.navigationBarDarkIcon && Build.VERSION.SDK_INT >= 26;
        int statusColor = params.statusBarColor;
        if (params.statusBarDarkFont && !darkStatusIcons) {
            statusColor = ColorUtils.blendARGB(statusColor, Color.BLACK, params.statusBarAlpha);
        }
        int navigationColor = params.navigationBarColor;
        if (params.navigationBarDarkIcon && !darkNavigationIcons) {
            navigationColor = ColorUtils.blendARGB(navigationColor, Color.BLACK, params.navigationBarAlpha);
        }
        window.setStatusBarColor(statusColor);
        window.setNavigationBarColor(navigationColor);

        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility()
                & ~(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
        // A see-through status bar shows the content beneath it; fullScreen does the same for the
        // navigation bar.
        if (Color.alpha(params.statusBarColor) == 0 || params.fullScreen) {
            flags |= View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        }
        if (params.fullScreen) {
            flags |= View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
        }
        if (darkStatusIcons) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        if (darkNavigationIcons) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }

    /** Same as apply(); some callers name it so. */
    public void init() {
        apply();
    }
}
