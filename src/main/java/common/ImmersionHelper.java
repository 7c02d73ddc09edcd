package common;

import X._1E3;

import android.app.Activity;
import android.app.Dialog;
import android.view.Window;

import androidx.fragment.app.DialogFragment;

import com.bytedance.tux.system.TuxImmersionBar;

/** Status and navigation bar styling for a dialog fragment's own window, over its activity. */
public final class ImmersionHelper {
    private ImmersionHelper() {
    }

    /**
     * With keepStatusBar the status bar keeps the window's present colour, so only the navigation
     * bar and the icons change. Nothing changes on screen until the caller applies (init) the bar.
     */
    public static TuxImmersionBar create(DialogFragment fragment, boolean keepStatusBar) {
        Activity activity = fragment.requireActivity();
        Dialog dialog = fragment.getDialog();
        Window window = dialog != null ? dialog.getWindow() : activity.getWindow();
        _1E3 bar = new _1E3(activity, window);
        if (keepStatusBar && window != null) {
            bar.statusBarColor(window.getStatusBarColor());
        }
        return new TuxImmersionBar(activity, bar, (byte) 0);
    }
}
