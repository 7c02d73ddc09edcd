/*
 * A seek bar whose whole drawing slides vertically by the StickerFadeController's fraction times
 * the view height. The controller holds the fraction, the animators and a state number.
 * ACTION_DOWN in state 2 reverses the out animator from the current position, and ACTION_UP or
 * ACTION_CANCEL calls restartShow. hideNow cancels everything and starts the in animator, moving
 * to state 3. onLayout recomputes the fraction endpoints from how much of the height the thumb or
 * track fills. When useNewStyle is on, indicator drawables are painted at both ends.
 */
package app.feed;

import androidx.appcompat.widget.AppCompatSeekBar;
import Y.ARunnableS2S0100000_1;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.zhiliaoapp.musically.tg.R;

public class ExpandableSeekBar extends AppCompatSeekBar {
    public final StickerFadeController animator;
    public final Runnable autoHideRunnable;
    public boolean collapseDown;
    public boolean attachToRight;
    public boolean useNewStyle;
    public Drawable endDrawable;
    public Drawable startDrawable;
    public final Rect drawableBounds;
    public int endDrawableWidth;
    public final int startDrawableSize;

    public ExpandableSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.drawableBounds = new Rect();
        // collapseDown still holds its default false when passed here; setCollapseDown updates the
        // controller afterwards.
        this.animator = new StickerFadeController(this, this.collapseDown);
        // Posted by scheduleHide after 100 ms and removed by hideNow.
        this.autoHideRunnable = new ARunnableS2S0100000_1(this, 146);
        this.endDrawable = getContext().getResources().getDrawable(R.drawable.ac5);
        this.startDrawable = getContext().getResources().getDrawable(R.drawable.ac4);
        this.endDrawableWidth = (int)DensityUtil.dpToPx(getContext(), 20.0F);
        this.startDrawableSize = (int)DensityUtil.dpToPx(getContext(), 20.0F);
        // useNewStyle is still false at this point, so the old-style progress drawable is used
        // until setUseNewStyle is called.
        setProgressDrawable(StickerViewUtils.createShadowDrawable(getContext(), this.useNewStyle));
    }

    /**
     * Paints nothing unless useNewStyle is set. The start drawable gets a size-square from x =
     * size to 2*size, vertically centered, and is then rotated 90° about its top-left corner. That
     * turns it into the leftmost size-wide square. Example: size 60 and height 200 give bounds
     * (60,70,120,130), which end up covering x 0 to 60 and y 70 to 130. The end drawable is an
     * unrotated square flush with the right edge.
     */
    private final void drawIndicators(Canvas canvas) {
        if (!this.useNewStyle) {
            return;
        }

        Drawable startDrawable = this.startDrawable;
        if (startDrawable != null) {
            int size = this.startDrawableSize;
            int top = getHeight() / 2 - size / 2;
            int right = size + this.startDrawableSize;
            int save = canvas.save();
            canvas.rotate(90.0F, size, top);
            setDrawableBounds(startDrawable, size, top, right, top + size);
            startDrawable.draw(canvas);
            canvas.restoreToCount(save);
        }

        Drawable endDrawable = this.endDrawable;
        if (endDrawable != null) {
            int width = this.endDrawableWidth;
            int left = getWidth() - width;
            int right = getWidth();
            int top = getHeight() / 2 - width / 2;
            int bottom = top + width;
            setDrawableBounds(endDrawable, left, top, right, bottom);
            endDrawable.draw(canvas);
        }
    }

    /**
     * Fills the one shared Rect rather than allocating a new one on every draw.
     */
    private final void setDrawableBounds(Drawable drawable, int left, int top, int right, int bottom) {
        Rect bounds = this.drawableBounds;
        bounds.left = left;
        bounds.top = top;
        bounds.right = right;
        bounds.bottom = bottom;
        drawable.setBounds(bounds);
    }

    public final void scheduleHide() {
        postDelayed(this.autoHideRunnable, 100L);
    }

    /**
     * Repeated calls after the first leave the controller alone, because state 3 is already set;
     * each call still removes a pending auto-hide.
     */
    public final void hideNow() {
        removeCallbacks(this.autoHideRunnable);
        StickerFadeController anim = this.animator;
        if (anim.state != 3) {
            anim.view.removeCallbacks(anim.hideRunnable);
            Animator current = anim.currentAnimator;
            if (current != null) {
                current.cancel();
            }
            // Taken from a lazy holder, so the in animator is created on first use.
            ValueAnimator value = (ValueAnimator)anim.lazyInAnimator.getValue();
            value.start();
            anim.currentAnimator = value;
            anim.state = 3;
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Example: fraction 0.5 and height 80 shift the drawing by 40px, upward when attachToRight
        // is set and downward otherwise.
        float offset = this.animator.fraction * getHeight();
        // Offsets under one pixel are drawn in place, without save and translate.
        if (Math.abs(offset) < 1.0F) {
            super.onDraw(canvas);
            drawIndicators(canvas);
        } else {
            canvas.save();
            if (this.attachToRight) {
                canvas.translate(0.0F, -offset);
            } else {
                canvas.translate(0.0F, offset);
            }
            super.onDraw(canvas);
            drawIndicators(canvas);
            canvas.restore();
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Fractions are recomputed on a changed layout with a new ratio, or after setCollapseDown
        // resets the ratio. Example: content 40
        // and height 100 give ratio 0.4 and half 0.2. With visibleOnStart that means start -0.3,
        // end 0.5, target 0.7; otherwise 0.3, -0.5, -0.7.
        if (changed || this.animator.alpha < 0.0F) {
            // The taller of the thumb and the track decides how much of the view the visible bar
            // covers.
            int rectHeight = Math.max(
                    getThumb().getBounds().height(),
                    getProgressDrawable().getBounds().height()
            );
            StickerFadeController anim = this.animator;
            float ratio = Math.min((float)rectHeight / getHeight(), 1.0F);
            // The controller's alpha field holds the last ratio, and setCollapseDown sets it to
            // -1. A real ratio is never negative, so that forces the recompute here.
            if (anim.alpha != ratio) {
                anim.alpha = ratio;
                float half = ratio / 2.0F;
                if (anim.visibleOnStart) {
                    anim.startFraction = half - 0.5F;
                    anim.endFraction = 0.5F;
                    anim.targetFraction = half + 0.5F;
                } else {
                    anim.startFraction = 0.5F - half;
                    anim.endFraction = -0.5F;
                    anim.targetFraction = -0.5F - half;
                }
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The fade controller is driven only by events the seek bar itself handled.
        boolean handled = super.onTouchEvent(event);
        if (handled) {
            int action = event.getAction();
            if (action == MotionEvent.ACTION_DOWN) {
                StickerFadeController anim = this.animator;
                if (anim.state == 2) {
                    anim.view.removeCallbacks(anim.hideRunnable);
                    Animator current = anim.currentAnimator;
                    if (current != null) {
                        current.cancel();
                    }

                    // Runs the out animator backwards, from endFraction to startFraction. It
                    // starts at a point derived by normalize from the current fraction, which lets
                    // the reversal pick up from where the bar is now.
                    ValueAnimator outAnim = (ValueAnimator)anim.lazyOutAnimator.getValue();
                    outAnim.setFloatValues(anim.endFraction, anim.startFraction);
                    float target = StickerFadeController.normalize(anim.fraction, anim.endFraction,
                            anim.startFraction);
                    anim.startAtFraction(outAnim, target);
                    anim.currentAnimator = outAnim;
                }
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                this.animator.restartShow();
            }
        }
        return handled;
    }

    public final void setAttachToRight(boolean attach) {
        this.attachToRight = attach;
    }

    public final void setCollapseDown(boolean collapse) {
        // Setting the same value does nothing. Otherwise it flips visibleOnStart, marks the ratio
        // stale and asks for layout, so onLayout recomputes even when the bounds have not changed.
        if (this.collapseDown != collapse) {
            this.collapseDown = collapse;
            this.animator.visibleOnStart = collapse;
            this.animator.alpha = -1.0F;
            requestLayout();
        }
    }

    public final void setUseNewStyle(boolean useNewStyle) {
        // Rebuilds the progress drawable for the chosen style; the indicator drawables appear only
        // while this is true.
        this.useNewStyle = useNewStyle;
        setProgressDrawable(StickerViewUtils.createShadowDrawable(getContext(), useNewStyle));
    }
}
