/*
 * View helpers for setting a top margin and for running an action once after the next global
 * layout.
 */
package app.feed;

import android.view.View;
import android.view.ViewGroup;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ViewLayoutHelper {
    public static final View setTopMargin(View view, int topMargin) {
        if (view != null) {
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            ViewGroup.MarginLayoutParams marginLayoutParams = null;
            // Non-margin layout params are left unchanged, but a layout is still requested.
            if (!(layoutParams instanceof ViewGroup.MarginLayoutParams)) {
                layoutParams = null;
            }
            ViewGroup.MarginLayoutParams marginLayoutParams2 = (ViewGroup.MarginLayoutParams) layoutParams;
            if (marginLayoutParams2 != null) {
                marginLayoutParams = marginLayoutParams2;
            }
            if (marginLayoutParams != null) {
                marginLayoutParams.topMargin = topMargin;
            }
            view.requestLayout();
            // Returns the same view for chaining; a null view gives null.
            return view;
        }
        return null;
    }

    public static final void doOnGlobalLayout(View view, Function0<Unit> action) {
        if (view == null) {
            return;
        }
        // The listener removes itself after its first callback, so the action runs once per call.
        // A null view skips registration and the action never runs.
        view.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutListener(view, action));
    }
}
