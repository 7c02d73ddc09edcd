package app.feed;

import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;

/**
 * Places RepostOptionDialog once its option list is laid out: the listener removes itself after
 * the first pass with a measured list, then the window wraps the content and sits at the bottom
 * of the screen, as the sheet it is.
 */
public final class PositionAdjuster implements ViewTreeObserver.OnGlobalLayoutListener {
    public final RepostOptionDialog dialog;

    public PositionAdjuster(RepostOptionDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onGlobalLayout() {
        View list = dialog.scrollView;
        if (list == null || list.getMeasuredHeight() == 0) {
            return;
        }
        list.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        Window window = dialog.getWindow();
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }
}
