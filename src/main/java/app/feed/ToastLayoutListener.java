package app.feed;

import android.view.ViewTreeObserver;

public final class ToastLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public ToastView toastView;

    public ToastLayoutListener(ToastView view) {
        this.toastView = view;
    }

    @Override
    public final void onGlobalLayout() {
        // Uses the popup root's height. setPeekHeight runs on the first layout and afterwards only
        // when that height changes.
        int height = toastView.rootView.getHeight();
        if (toastView.lastHeight == null || toastView.lastHeight.intValue() != height) {
            toastView.lastHeight = Integer.valueOf(height);
            toastView.behavior.setPeekHeight(height);
        }
    }
}
