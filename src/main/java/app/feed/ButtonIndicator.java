package app.feed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

/** A loading spinner: an icon, tinted, that turns while it is shown. */
public class ButtonIndicator extends TuxIconView {
    /** One full turn takes this long. */
    public static final long TURN_MS = 800L;

    public ButtonIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ButtonIndicator(Context context, AttributeSet attrs, int defStyleAttr, int defaultsMask) {
        super(context, attrs, defStyleAttr, defaultsMask);
    }

    public void setSpinner(int iconRes, int color) {
        setIconRes(iconRes);
        setTintColor(color);
    }

    public void setColors(int iconRes, int color) {
        setSpinner(iconRes, color);
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if (visibility == View.VISIBLE) {
            RotateAnimation turn = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            turn.setDuration(TURN_MS);
            turn.setRepeatCount(Animation.INFINITE);
            turn.setInterpolator(new LinearInterpolator());
            startAnimation(turn);
        } else {
            clearAnimation();
        }
    }
}
