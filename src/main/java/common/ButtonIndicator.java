package common;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.bytedance.tux.status.loading.SpinnerRotationAnimatorFunction;
import com.bytedance.tux.status.loading.SpinnerAngleUpdateListener;

/**
 * The loading spinner view: it draws a SpinnerDrawable, whose angle the endless SpinnerRotationAnimatorFunction
 * animator turns (through SpinnerAngleUpdateListener) while the view is attached.
 */
public class ButtonIndicator extends View {
    public final SpinnerDrawable drawable = new SpinnerDrawable();
    private ValueAnimator animator;

    public ButtonIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        drawable.setCallback(this);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (animator == null) {
            animator = (ValueAnimator) new SpinnerRotationAnimatorFunction().invoke();
            animator.addUpdateListener(new SpinnerAngleUpdateListener(this));
        }
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        // The turn stops with the view, so a detached spinner holds no running animator.
        if (animator != null) {
            animator.cancel();
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        drawable.setBounds(getPaddingLeft(), getPaddingTop(), w - getPaddingRight(), h - getPaddingBottom());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawable.draw(canvas);
    }

    @Override
    protected boolean verifyDrawable(Drawable who) {
        return who == drawable || super.verifyDrawable(who);
    }
}
