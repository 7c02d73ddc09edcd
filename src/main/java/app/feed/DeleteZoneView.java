/*
 * Shows a delete target that reacts to a dragged item's touch point, which onTouch checks against
 * this view's bounds in its parent. While the point is over the view, the background animates in
 * and the icon tilts. When the point is off the view, the hint and trash views animate in instead.
 * The state field carries the previous result into the next call, so a release over the view right
 * after an in-bounds move returns true, and the flags are then reset. Vibration fires once on
 * entering the zone until the flags clear, and again when a pressed drag leaves it.
 */
package app.feed;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Rect;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.zhiliaoapp.musically.tg.R;

public final class DeleteZoneView extends FrameLayout implements TouchTarget {
    /**
     * Result of the last onTouch call: -1 for none, 1 while over the zone, 2 for a release that
     * completes a delete, and 3 on leaving the zone while pressed. onTouch reads the old value
     * before overwriting it.
     */
    public int state;
    public ImageView icon;
    public View trashView;
    public View hintView;
    public View background;

    /**
     * True while the background is shown and the icon is tilted; expand and collapse use it to
     * skip repeated animations.
     */
    public boolean expanded;
    /**
     * Set while the trash view is shown by a drag off the zone, so hideTrash and onTouch animate
     * it only when it changes.
     */
    public boolean inTrash;
    /**
     * Set while the touch is over the zone; onTouch uses it so state 3 is reported only once after
     * leaving.
     */
    public boolean isPressed;
    /**
     * Limits the entry vibration to one per stay; a release or a plain off-zone move clears it.
     */
    public boolean vibrated;

    /**
     * Null when the system offers no vibrator service; vibrate checks for that.
     */
    public Vibrator vibrator;

    public DeleteZoneView(Context context) {
        super(context, null);

        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View view = layoutInflater.inflate(R.layout.zf, null);
        this.icon = view.findViewById(R.id.cw9);
        this.trashView = view.findViewById(R.id.bv6);
        this.hintView = view.findViewById(R.id.cfa);
        this.background = view.findViewById(R.id.bo5);
        addView(view);
        // Background and hint start hidden; expand and the off-zone drag path make them visible
        // before animating them in.
        this.background.setVisibility(View.GONE);
        this.hintView.setVisibility(View.GONE);
        this.vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
    }

    private void expand() {
        if (expanded) {
            return;
        }

        background.setVisibility(View.VISIBLE);
        expanded = true;
        animateView(background, true, false);

        // Tilts the icon to -20 degrees around pixel (10, 30) of the icon over 300 ms; fillAfter
        // keeps it tilted once the animation ends.
        Animation animation = new RotateAnimation(0, -20, 10, 30);
        animation.setDuration(300);
        animation.setFillAfter(true);
        icon.startAnimation(animation);
    }

    public static void animateView(final View view, boolean isIn, final boolean needHide) {
        // Runs alpha and both scales together over 300 ms, from 0 to 1 when isIn and from 1 to 0
        // otherwise; needHide goes to AnimationEndListener for the end of the run.
        ObjectAnimator alpha = ObjectAnimator.ofFloat(view, "alpha", isIn ? 0 : 1.0f, isIn ? 1.0f : 0);
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", isIn ? 0 : 1.0f, isIn ? 1.0f : 0);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", isIn ? 0 : 1.0f, isIn ? 1.0f : 0);
        AnimatorSet hintAnimation = new AnimatorSet();
        hintAnimation.setDuration(300);
        hintAnimation.play(alpha).with(scaleX).with(scaleY);

        hintAnimation.addListener(new AnimationEndListener(needHide, view));
        hintAnimation.start();
    }

    private void collapse() {
        if (!expanded) {
            return;
        }

        expanded = false;
        // A 0-to-0 rotation with fillAfter replaces the tilt held from expand, leaving the icon
        // upright.
        Animation animation = new RotateAnimation(0, 0, 10, 30);
        animation.setFillAfter(true);
        animation.setDuration(300);
        icon.startAnimation(animation);
        // Passes needHide as false, unlike hideHint and hideTrash, which pass true.
        animateView(background, false, false);
    }

    /**
     * Clears the flags only and starts no animation, so callers run collapse first when the icon
     * must be set upright.
     */
    private void reset() {
        isPressed = false;
        inTrash = false;
        vibrated = false;
        expanded = false;
    }

    private void hideHint() {
        if (hintView.getVisibility() != View.VISIBLE) {
            return;
        }
        animateView(hintView, false, true);
    }

    private void hideTrash() {
        if (!inTrash) {
            return;
        }
        inTrash = false;
        animateView(trashView, false, true);
    }

    private void vibrate() {
        Vibrator vibrator = this.vibrator;
        if (vibrator == null) {
            return;
        }
        // Any failure while vibrating is swallowed so touch handling carries on.
        try {
            vibrator.vibrate(10);
        } catch (Throwable ignored) {
        }
    }

    // Returns true when the touch is released while the previous state was inside the zone.
    @Override public boolean onTouch(int dx, int dy, boolean isUp) {
        // Uses the view's bounds in parent coordinates, so dx and dy must be in that same space.
        boolean containsInside = new Rect(getLeft(), getTop(), getRight(), getBottom()).contains(dx, dy);
        int targetState = -1;
        if (!containsInside) {
            boolean containsOutside = new Rect(getLeft(), getTop(), getRight(), getBottom()).contains(dx, dy);
            if (isUp) {
                if (containsOutside) {
                    hideHint();
                    collapse();

                    if (state == 1) {
                        targetState = 2;
                    }
                } else {
                    hideHint();
                    collapse();
                    isPressed = false;
                }
            } else if (containsOutside) {
                hideTrash();
                expand();
                isPressed = true;
                targetState = 1;
            } else {
                // Moving off the zone: set the icon upright, show the hint and trash once each,
                // and report state 3 only if the previous move was over the zone.
                collapse();

                if (hintView.getVisibility() == View.GONE) {
                    hintView.setVisibility(View.VISIBLE);
                    animateView(hintView, true, false);
                }

                if (!inTrash) {
                    inTrash = true;
                    trashView.setVisibility(View.VISIBLE);
                    animateView(trashView, true, false);
                }

                if (isPressed) {
                    isPressed = false;
                    targetState = 3;
                }
                isPressed = false;
            }
        } else if (!isUp) {
            // Moving over the zone: hide the trash, tilt the icon and mark the press.
            hideTrash();
            expand();
            isPressed = true;
            targetState = 1;
        } else {
            // Release over the zone; state still holds the previous result here. Example: a move
            // inside sets state 1, then a release inside gives targetState 2, which resets the
            // flags and returns true.
            hideHint();
            collapse();
            isPressed = false;
            reset();
            if (state == 1) {
                targetState = 2;
            }
        }

        // From here targetState only drives vibration and flag resets; -1 clears vibrated so the
        // next entry vibrates again.
        state = targetState;
        if (targetState == 1) {
            if (!vibrated) {
                vibrate();
                vibrated = true;
            }
        } else if (targetState == 2) {
            reset();
            vibrated = false;
            return true;
        } else if (targetState == 3) {
            vibrate();
        } else {
            vibrated = false;
        }
        return false;
    }

}
