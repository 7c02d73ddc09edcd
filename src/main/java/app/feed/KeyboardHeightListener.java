/*
 * Watches the window's visible display frame on every global layout and reports the keyboard
 * height to a callback, with 0 when the keyboard closes. The largest top and bottom seen so far
 * stand for the full window. The gap between that span and the current frame's height is taken as
 * the keyboard. Callbacks arrive only between register and unregister.
 */
package app.feed;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Monitors keyboard visibility and extracts keyboard height via global layout observation
 */
public final class KeyboardHeightListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final Function1<Integer, Unit> callback;
    public final View decorView;

    public boolean keyboardVisible;
    public int lastHeight;

    public boolean listening;

    /**
     * Running maxima that are never lowered, so the largest frame seen stays the reference.
     */
    public int maxTop;
    public int maxBottom;

    public KeyboardHeightListener(final Activity activity, final Function1<? super Integer, Unit> callbackInput) {
        this.callback = (Function1<Integer, Unit>) callbackInput;
        decorView = activity.getWindow().getDecorView();
        // Record the initial frame bounds
        updateBounds(getVisibleFrame()); 
    }

    private final void updateBounds(Rect rect) {
        if (rect.top > maxTop) {
            maxTop = rect.top;
        }
        if (rect.bottom > maxBottom) {
            maxBottom = rect.bottom;
        }
    }

    private final Rect getVisibleFrame() {
        Rect r = new Rect();
        decorView.getWindowVisibleDisplayFrame(r);
        return r;
    }

    public final void register() {
        // The listening flag stops repeated calls from adding the listener twice, or from removing
        // it when it was never added.
        if (listening) return;
        listening = true;
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    public final void unregister() {
        if (!listening) return;
        listening = false;
        decorView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }

    @Override
    public final void onGlobalLayout() {
        Rect visibleRect = getVisibleFrame();
        updateBounds(visibleRect);
        // Keyboard counts as shown when it hides more than 20% of the largest frame seen
        int cb = maxBottom - maxTop;
        int diffBottom = cb - (visibleRect.bottom - visibleRect.top);
        // Example: maxTop 0 and maxBottom 2000 give cb 2000; a visible frame from 0 to 1200 gives
        // diffBottom 800, which is above 400, so the keyboard counts as shown.
        boolean kbFlag = diffBottom > cb * 0.2; 

        // Acts on a change of state, or on any layout while the keyboard is shown; a repeated
        // height while shown sends nothing.
        if (keyboardVisible != kbFlag || kbFlag) {
            if (lastHeight != diffBottom) {
                lastHeight = diffBottom;
                // On hiding, for example a visible frame from 0 to 2000 again, diffBottom 0
                // differs from the stored 800, so 0 is sent and keyboardVisible is cleared.
                if (!kbFlag) {
                    lastHeight = 0;
                    // Provide 0 when keyboard is closed
                    callback.invoke(0); 
                } else {
                    callback.invoke(diffBottom);
                }
                keyboardVisible = kbFlag;
            }
        }
    }
}
