package app.feed;

import android.view.View;

/** Gives a view press feedback: it fades to a given alpha while pressed and gets its alpha back on release. */
public final class PressAlphaHelper {
    private PressAlphaHelper() {
    }

    /** The alpha restored on release is the view's alpha at this call. A null view is ignored. */
    public static void attach(View view, float pressedAlpha) {
        if (view != null) {
            view.setOnTouchListener(new PressAlphaTouchListener(null, pressedAlpha, view.getAlpha()));
        }
    }

    /** Same as attach. */
    public static void bind(View view, float pressedAlpha) {
        attach(view, pressedAlpha);
    }
}
