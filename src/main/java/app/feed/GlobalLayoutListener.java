/*
 * One-shot layout callback: on the first global layout pass it unregisters itself from the view's
 * tree observer, then runs the stored action.
 */
package app.feed;

import android.view.View;
import android.view.ViewTreeObserver;

import kotlin.jvm.functions.Function0;

public final class GlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public Function0 action;
    public View v;

    public GlobalLayoutListener(View view, Function0 action) {
        this.v = view;
        this.action = action;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
        ViewTreeObserver viewTreeObserver = this.v.getViewTreeObserver();
        // Removed before invoking, so a layout caused by the action does not run it again.
        viewTreeObserver.removeOnGlobalLayoutListener(this);
        this.action.invoke();
    }
}
