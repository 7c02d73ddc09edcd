package app.feed;

import android.view.View;

/** A short message shown over the screen of the given view. */
public final class ViewToast extends AlertDialogBuilder {
    public ViewToast(View view) {
        super(view);
    }

    public ViewToast setText(int resId) {
        setTextRes(resId);
        return this;
    }
}
