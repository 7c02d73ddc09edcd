package app.feed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import java.util.ArrayList;
import java.util.Iterator;

public final class SpinnerDrawable extends Drawable implements Animatable {
    public static final Interpolator LINEAR_INTERPOLATOR = new LinearInterpolator();
    public static final Interpolator END_INTERPOLATOR = new EaseInterpolator();
    public static final int[] COLORS = {-16777216};
    public float accumulatedRotation;
    public double width;
    public double height;
    public final ArrayList<Animation> animations;
    public final Callback callback;
    public View hostView;
    public Resources resources;
    public Animation ringAnimation;
    public float rotation;
    public boolean finishing;
    public final ProgressRingState ring;

    public SpinnerDrawable(Context context, View view) {
        animations = new ArrayList<>();
        callback = new DrawableCallbackAdapter(this);
        hostView = view;
        resources = context.getResources();
        ring = new ProgressRingState(callback);
        ring.setColors(COLORS);
        setSizeType(1);
        Animation animation = new ProgressRingAnimation(this, ring);
        animation.setRepeatCount(-1);
        animation.setRepeatMode(1);
        animation.setInterpolator(LINEAR_INTERPOLATOR);
        animation.setAnimationListener(new ProgressRingAnimationListener(this, ring));
        ringAnimation = animation;
        animations.add(animation);
    }

    private void setSizeParams(double a, double b, double radius, double strokeWidth, float arrowWidth, float arrowHeight) {
        ProgressRingState ring = this.ring;
        float density = resources.getDisplayMetrics().density;
        double density1 = density;
        width = a * density1;
        height = b * density1;
        ring.strokeWidth = (float)strokeWidth * density;
        ring.strokePaint.setStrokeWidth(ring.strokeWidth);
        ring.invalidate();
        ring.radius = radius * density1;
        ring.setColorIndex(0);
        ring.arrowWidth = (int)(arrowWidth * density);
        ring.arrowHeight = (int)(arrowHeight * density);
        float minimumSize = (float)Math.min((int)width, (int)height);
        if (ring.radius <= 0.0D || minimumSize < 0.0F) {
            minimumSize = (float)Math.ceil((double)(ring.strokeWidth / 2.0F));
        } else {
            minimumSize = (float)(minimumSize / 2.0F - ring.radius);
        }

        ring.arrowRadius = minimumSize;
    }

    public static float calculateRingRotation(ProgressRingState state) {
        return (float)Math.toRadians(state.strokeWidth / (state.radius * 6.283185307179586D));
    }

    public static void interpolateArrowColor(float progress, ProgressRingState ring) {
        if (progress > 0.75F) {
            float fraction = (progress - 0.75F) / 0.25F;
            int color = ring.colors[ring.colorIndex];
            int nextColor = ring.colors[ring.nextColorIndex()];
            int alpha = color >> 24 & 0xff;
            int red = color >> 16 & 0xff;
            int green = color >> 8 & 0xff;
            int blue = color & 0xff;
            ring.currentColor = alpha + (int)(((nextColor >> 24 & 0xff) - alpha) * fraction) << 24
                    | red + (int)(((nextColor >> 16 & 0xff) - red) * fraction) << 16
                    | green + (int)(((nextColor >> 8 & 0xff) - green) * fraction) << 8
                    | blue + (int)(fraction * ((nextColor & 0xff) - blue));
        }
    }

    public final void setStartTrim(float arrowScale) {
        if (arrowScale != ring.arrowScale) {
            ring.arrowScale = arrowScale;
            ring.invalidate();
        }

    }

    public final void setSizeType(int sizeType) {
        if (sizeType == 0) {
            this.setSizeParams(56.0D, 56.0D, 12.5D, 3.0D, 12.0F, 6.0F);
        } else {
            this.setSizeParams(40.0D, 40.0D, 8.75D, 2.5D, 10.0F, 5.0F);
        }

    }

    public final void setArrowVisible(boolean visible) {
        ring.setShowArrow(visible);
    }

    public final void setEndTrim(float trim) {
        ring.setEndTrim(0.0F);
        ring.setStartTrim(trim);
    }

    public final void setCircleColor(int color) {
        ring.arrowAlpha = color;
    }

    public final void setRotation(float value) {
        rotation = value;
        invalidateSelf();
    }

    @Override
    public final void draw(Canvas canvas) {
        Rect bounds = this.getBounds();
        int saveCount = canvas.save();
        canvas.rotate(this.rotation, bounds.exactCenterX(), bounds.exactCenterY());
        ProgressRingState state = this.ring;
        RectF arcBounds = state.bounds;
        arcBounds.set(bounds);
        arcBounds.inset(state.arrowRadius, state.arrowRadius);
        float startAngle = (state.startTrim + state.rotation) * 360.0F;
        float sweepAngle = (state.endTrim + state.rotation) * 360.0F - startAngle;
        state.strokePaint.setColor(state.currentColor);
        canvas.drawArc(arcBounds, startAngle, sweepAngle, false, state.strokePaint);
        float inset = state.arrowRadius;
        if (state.showArrow) {
            Path path = state.arrowPath;
            if (path == null) {
                state.arrowPath = new Path();
                state.arrowPath.setFillType(Path.FillType.EVEN_ODD);
            } else {
                path.reset();
            }

            float arrowOffset = (float)((int)inset / 2) * state.arrowScale;
            float arrowX = (float)((double)bounds.exactCenterX() + state.radius * Math.cos(0.0D));
            float arrowY = (float)((double)bounds.exactCenterY() + state.radius * Math.sin(0.0D));
            state.arrowPath.moveTo(0.0F, 0.0F);
            state.arrowPath.lineTo((float)state.arrowWidth * state.arrowScale, 0.0F);
            state.arrowPath.lineTo(state.arrowScale * (float)state.arrowWidth / 2.0F, (float)state.arrowHeight * state.arrowScale);
            state.arrowPath.offset(arrowX - arrowOffset, arrowY);
            state.arrowPath.close();
            state.fillPaint.setColor(state.currentColor);
            canvas.rotate(startAngle + sweepAngle - 5.0F, bounds.exactCenterX(), bounds.exactCenterY());
            canvas.drawPath(state.arrowPath, state.fillPaint);
        }

        if (state.alpha < 255) {
            state.arrowPaint.setColor(state.arrowAlpha);
            state.arrowPaint.setAlpha(255 - state.alpha);
            canvas.drawCircle(bounds.exactCenterX(), bounds.exactCenterY(), (float)(bounds.width() / 2), state.arrowPaint);
        }

        canvas.restoreToCount(saveCount);
    }

    @Override
    public final int getAlpha() {
        return ring.alpha;
    }

    @Override
    public final int getIntrinsicHeight() {
        return (int)height;
    }

    @Override
    public final int getIntrinsicWidth() {
        return (int)width;
    }

    @Override
    public final int getOpacity() {
        return -3;
    }

    @Override
    public final boolean isRunning() {
        Iterator<Animation> iterator = animations.iterator();

        boolean running;
        while (true) {
            if (iterator.hasNext()) {
                Animation current = iterator.next();
                if (!current.hasStarted() || current.hasEnded()) {
                    continue;
                }

                running = true;
                break;
            }

            running = false;
            break;
        }

        return running;
    }

    @Override
    public final void setAlpha(int alpha) {
        ring.alpha = alpha;
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
        ring.strokePaint.setColorFilter(colorFilter);
        ring.invalidate();
    }

    @Override
    public final void start() {
        ringAnimation.reset();
        ring.storePrevious();
        if (ring.startTrim != ring.endTrim) {
            finishing = true;
            ringAnimation.setDuration(666L);
            hostView.startAnimation(ringAnimation);
        } else {
            ring.setColorIndex(0);
            ring.resetState();
            ringAnimation.setDuration(1332L);
            hostView.startAnimation(ringAnimation);
        }

    }

    @Override
    public final void stop() {
        hostView.clearAnimation();
        setRotation(0.0F);
        ring.setShowArrow(false);
        ring.setColorIndex(0);
        ring.resetState();
    }
}
