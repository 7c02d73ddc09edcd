package app.feed;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The strip at the top of a sheet. While darkModeEnabled, it tells darkModeCallback each time the
 * configuration switches between light and dark mode.
 */
public class SheetSubtitle extends FrameLayout {
    public DarkModeCallback darkModeCallback;
    public boolean darkModeEnabled;
    private boolean darkMode;

    public SheetSubtitle(Context context) {
        this(context, null);
    }

    public SheetSubtitle(Context context, AttributeSet attrs) {
        super(context, attrs);
        darkMode = isDarkMode(context.getResources().getConfiguration());
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        boolean dark = isDarkMode(newConfig);
        if (dark != darkMode) {
            darkMode = dark;
            if (darkModeEnabled && darkModeCallback != null) {
                darkModeCallback.onDarkModeChanged(dark);
            }
        }
    }

    private static boolean isDarkMode(Configuration config) {
        return (config.uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
    }
}
