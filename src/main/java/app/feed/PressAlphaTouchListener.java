/*
 * Touch listener that dims a view, and an optional linked view, while pressed, and restores both
 * on release or cancel. Alpha changes only when the pressed state flips. onTouch always returns
 * false, so the view's own touch and click handling still runs.
 */
package app.feed;

import android.view.MotionEvent;
import android.view.View;

public final class PressAlphaTouchListener implements View.OnTouchListener {
    public final View linkedView;
    public boolean pressed;
    /** The alpha while pressed, and the one restored on release. */
    public float pressedAlpha = 0.2f;
    public float normalAlpha = 1.0f;

    public PressAlphaTouchListener() {
        this(null);
    }

    public PressAlphaTouchListener(View view) {
        this.linkedView = view;
    }

    public PressAlphaTouchListener(View view, float pressedAlpha, float normalAlpha) {
        this(view);
        this.pressedAlpha = pressedAlpha;
        this.normalAlpha = normalAlpha;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        if (view == null) {
            return false;
        }
        // The previous state is kept so alpha is set only on a transition, not on every move
        // event.
        boolean wasPressed = this.pressed;
        if (motionEvent != null) {
            int action = motionEvent.getAction();
            // Action 0 sets pressed; actions 1 and 3 clear it; any other action leaves the state
            // unchanged.
            if (action == 0) {
                this.pressed = true;
            } else if (action == 1 || action == 3) {
                this.pressed = false;
            }
        }
        boolean isPressed = this.pressed;
        if (wasPressed != isPressed) {
            view.setAlpha(isPressed ? pressedAlpha : normalAlpha);
            View linked = this.linkedView;
            if (linked != null) {
                // The linked view gets the same alpha as the touched view.
                linked.setAlpha(!isPressed ? normalAlpha : pressedAlpha);
            }
        }
        return false;
    }
}
