package app.feed;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import java.io.File;

/**
 * The skeleton of a Spark page, shown while the page loads: the skeleton picture read from a file,
 * stretched over the view. When animated, a light band sweeps across it again and again while the
 * view is attached. A set fixedWidth or fixedHeight (dp) fixes that side of the view; an unset one
 * follows the parent. cacheDuration is how long the skeleton file may be reused; the view only
 * carries it.
 */
public final class SkeletonView extends View {
    private static final long SWEEP_MS = 1200L;

    public boolean animated;
    public Float fixedWidth;
    public Float fixedHeight;
    public Long cacheDuration;

    private Bitmap picture;
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Paint bandPaint = new Paint();
    private final Rect bounds = new Rect();
    private ValueAnimator sweep;
    private float sweepFraction;

    public SkeletonView(Context context) {
        this(context, null);
    }

    public SkeletonView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Reads the picture; a null, missing or unreadable file leaves the view empty. */
    public void load(File file) {
        picture = file != null && file.exists() ? BitmapFactory.decodeFile(file.getPath()) : null;
        requestLayout();
        invalidate();
        if (animated && isAttachedToWindow()) {
            startSweep();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = fixedWidth != null ? DensityUtils.dpToPxInt(getContext(), fixedWidth)
                : getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int height = fixedHeight != null ? DensityUtils.dpToPxInt(getContext(), fixedHeight)
                : getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (animated) {
            startSweep();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (sweep != null) {
            sweep.cancel();
            sweep = null;
        }
        super.onDetachedFromWindow();
    }

    private void startSweep() {
        if (sweep != null) {
            return;
        }
        sweep = ValueAnimator.ofFloat(0f, 1f);
        sweep.setDuration(SWEEP_MS);
        sweep.setRepeatCount(ValueAnimator.INFINITE);
        sweep.addUpdateListener(animation -> {
            sweepFraction = (float) animation.getAnimatedValue();
            invalidate();
        });
        sweep.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (picture == null) {
            return;
        }
        bounds.set(0, 0, getWidth(), getHeight());
        canvas.drawBitmap(picture, null, bounds, paint);
        if (sweep == null) {
            return;
        }
        // The band is a third of the width and travels from just off the left edge to just off
        // the right edge.
        float band = getWidth() / 3f;
        float left = -band + (getWidth() + band) * sweepFraction;
        bandPaint.setShader(new LinearGradient(left, 0, left + band, 0,
                new int[]{0x00FFFFFF, 0x66FFFFFF, 0x00FFFFFF}, null, Shader.TileMode.CLAMP));
        canvas.drawRect(left, 0, left + band, getHeight(), bandPaint);
    }
}
