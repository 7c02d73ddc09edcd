/*
 * A touch target that starts hidden and reacts to coordinates fed in through handleTouch. A move
 * outside it while it is hidden makes it appear with a scale and fade animation. A press inside
 * shows the active background and vibrates on entry. A release inside after a press returns true
 * and hides the view, and leaving it while pressed vibrates. gestureState, pressed and active
 * carry the gesture from one call to the next.
 */
package app.feed;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.zhiliaoapp.musically.tg.R;

public final class TouchHintView extends FrameLayout implements TouchTarget {
    public int gestureState;
    public View innerView;
    public boolean pressed;
    public boolean active;
    public Vibrator vibrator;

    public TouchHintView(Context context) {
        super(context, null);

        // Inflated without a parent and then added as the only child; innerView is the part whose
        // background shows the pressed state.
        View view = LayoutInflater.from(context).inflate(R.layout.zg, null);
        this.innerView = view.findViewById(R.id.bo5);
        addView(view);

        setVisibility(View.GONE);
        this.vibrator = (Vibrator)context.getSystemService("vibrator");
    }

    private void setActiveBackground() {
        Drawable drawable = getResources().getDrawable(R.drawable.aan);
        this.innerView.setBackground(drawable);
    }

    private void setIdleBackground() {
        Drawable drawable = getResources().getDrawable(R.drawable.aam);
        this.innerView.setBackground(drawable);
    }

    private void resetState() {
        this.pressed = false;
        this.active = false;
    }

    /**
     * Animates only from VISIBLE, passing hideOnEnd true to the animation listener.
     */
    private void hideAnimated() {
        if (getVisibility() == View.VISIBLE) {
            animateToggle(this, false, true);
        }
    }

    private void vibrate() {
        Vibrator vibrator = this.vibrator;
        if (vibrator != null) {
            try {
                vibrator.vibrate(10L);
            } catch (Throwable unused) {
            }
        }
    }

    /**
     * Animates alpha and both scales together, from 0 to 1 when showing or from 1 to 0 when
     * hiding, over 300 ms. The listener receives hideOnEnd and the view.
     */
    public static void animateToggle(View view, boolean show, boolean hideOnEnd) {
        AnimatorSet set = new AnimatorSet();
        ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(view, "alpha",
                new float[]{show ? 0.0F : 1.0F, show ? 1.0F : 0.0F});
        ObjectAnimator scaleXAnim = ObjectAnimator.ofFloat(view, "scaleX",
                new float[]{show ? 0.0F : 1.0F, show ? 1.0F : 0.0F});
        ObjectAnimator scaleYAnim = ObjectAnimator.ofFloat(view, "scaleY",
                new float[]{show ? 0.0F : 1.0F, show ? 1.0F : 0.0F});
        set.setDuration(300L);
        set.play(alphaAnim).with(scaleXAnim).with(scaleYAnim);
        set.addListener(new TouchHintVisibilityAnimatorListener(hideOnEnd, view));
        set.start();
    }

    // Returns true when a press that started inside the view is released inside it.
    // States: 1 = pressed inside, 2 = released inside, 3 = moved out of the view.
    @Override
    public final boolean handleTouch(int x, int y, boolean isRelease) {
        int left = getLeft();
        int top = getTop();
        int right = getRight();
        int bottom = getBottom();
        // The hit box is this view's own layout bounds, so x and y must be in the parent's
        // coordinates. Rect.contains counts the left and top edges but not the right and bottom
        // ones.
        boolean inHitbox = new Rect(left, top, right, bottom).contains(x, y);

        int newState = -1;
        if (inHitbox) {
            if (!isRelease) {
                setActiveBackground();
                this.pressed = true;
                newState = 1;
            } else {
                hideAnimated();
                setIdleBackground();
                this.pressed = false;
                resetState();
                // A release reports state 2 only if the previous call left state 1, meaning the
                // pointer was last seen pressed inside.
                newState = this.gestureState == 1 ? 2 : -1;
            }
        } else if (isRelease) {
            hideAnimated();
            setIdleBackground();
            this.pressed = false;
        } else {
            // A move outside shows the hint if it is hidden. If the view was pressed, that move
            // counts as leaving it.
            setIdleBackground();
            if (getVisibility() == View.GONE) {
                setVisibility(View.VISIBLE);
                animateToggle(this, true, false);
            }
            if (this.pressed) {
                this.pressed = false;
                newState = 3;
            } else {
                this.pressed = false;
            }
        }

        // Stored so that the next release can check whether the last event was a press inside.
        this.gestureState = newState;
        if (newState == 1) {
            // active limits the entry vibration to once per stay inside; state -1 clears it so a
            // later entry vibrates again.
            if (!this.active) {
                vibrate();
                this.active = true;
            }
        } else if (newState == 2) {
            resetState();
            this.active = false;
            return true;
        } else if (newState == 3) {
            vibrate();
        } else {
            this.active = false;
        }
        return false;
    }
}
