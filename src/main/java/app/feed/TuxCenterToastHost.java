/*
 * Entry point that shows a center toast popup over an Activity's or Dialog's window. Each
 * constructor takes the window's decor view as the anchor, null when there is no window, and wraps
 * the context in a ThemedContext; callers fill toastBundle before calling show.
 */
package app.feed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;

public final class TuxCenterToastHost {
    public TuxCenterToastBundle toastBundle = new TuxCenterToastBundle();
    public View anchorView;
    public Context context;

    public TuxCenterToastHost(Activity activity) {
        Window window = activity.getWindow();
        this.anchorView = window != null ? window.getDecorView() : null;
        this.context = activity;
        wrapWithTheme();
    }

    public TuxCenterToastHost(Dialog dialog) {
        Window window = dialog.getWindow();
        this.anchorView = window != null ? window.getDecorView() : null;
        this.context = dialog.getContext();
        wrapWithTheme();
    }

    private final void wrapWithTheme() {
        Context context2 = this.context;
        // Wrapping happens only for a non-null context, with the theme id that ContextUtils
        // resolves for it.
        if (context2 != null) {
            this.context = new ThemedContext(context2, ContextUtils.getThemeResId(context2, true));
        }
    }

    public final void show() {
        boolean z;
        Context context2 = this.context;
        View view = this.anchorView;
        CharSequence charSequence = this.toastBundle.toastBundle.text;
        // Nothing is shown unless context, anchor and text are all present and the text is
        // non-empty. Each call creates a new popup that shares this host's bundle.
        if (!(context2 == null || view == null || charSequence == null)) {
            if (charSequence.length() == 0) {
                z = true;
            } else {
                z = false;
            }
            if (!z) {
                BasePopupContent<TuxCenterToastBundle> popup = new TuxCenterToastPopup(context2, view, this.toastBundle);
                popup.show();
                // Only lifecycle-bound toasts are registered with ToastManager after showing.
                if (this.toastBundle.toastBundle.lifecycleBound) {
                    ToastManager.register(popup);
                }
            }
        }
    }
}
