/*
 * Holds the drawing state of a progress ring: trim range, rotation, colour cycle, stroke, arrow
 * settings, and the previous values that each animation cycle starts from. setStartTrim,
 * setEndTrim and setRotation notify the callback on every call, and setShowArrow only when the
 * value changes. Plain field writes do not trigger a redraw.
 */
package app.feed;

import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public final class ProgressRingState {
    public final RectF bounds;
    public final Paint strokePaint;
    public final Paint fillPaint;
    public final Drawable.Callback callback;
    public float startTrim;
    public float endTrim;
    public int[] colors;
    public int colorIndex;
    public int currentColor;
    public float strokeWidth;
    public float rotation;
    public float arrowScale;
    public int alpha;
    public int arrowAlpha;
    public float previousStartTrim;
    public float previousEndTrim;
    public float previousRotation;
    public double sizeParam;
    /** Radius of the ring's centre line in pixels; 0 or less fits the ring to the bounds. */
    public double radius;
    public float arrowRadius;
    public int arrowWidth;
    public int arrowHeight;
    public Path arrowPath;
    public final Paint arrowPaint;
    public boolean showArrow;

    public ProgressRingState(Drawable.Callback callback) {
        super();
        bounds = new RectF();
        strokePaint = new Paint();
        fillPaint = new Paint();
        endTrim = 0.0f;
        startTrim = 0.0f;
        rotation = 0.0f;
        strokeWidth = 5.0f;
        arrowRadius = 2.5f;
        // Paint flag 1 is Paint.ANTI_ALIAS_FLAG, matching the antialiasing set on the other two
        // paints below.
        arrowPaint = new Paint(1);
        this.callback = callback;

        strokePaint.setStrokeCap(Paint.Cap.SQUARE);
        strokePaint.setAntiAlias(true);
        strokePaint.setStyle(Paint.Style.STROKE);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setAntiAlias(true);
    }

    /**
     * Wraps after the last colour; with three colours, index 2 gives 0. colors must be set first,
     * and an empty array throws ArithmeticException.
     */
    public final int nextColorIndex() {
        return (colorIndex + 1) % colors.length;
    }

    public final void setEndTrim(float endTrim) {
        this.endTrim = endTrim;
        invalidate();
    }

    public final void setColorIndex(int colorIndex) {
        // Keeps currentColor in step with the index; an index outside the array throws.
        this.colorIndex = colorIndex;
        currentColor = colors[this.colorIndex];
    }

    public final void setShowArrow(boolean showArrow) {
        if (this.showArrow != showArrow) {
            this.showArrow = showArrow;
            invalidate();
        }
    }

    /**
     * Resets the index to 0, so an empty array throws here.
     */
    public final void setColors(int[] val) {
        colors = val;
        setColorIndex(0);
    }

    /**
     * Copies the current endTrim into previousStartTrim and the current startTrim into
     * previousEndTrim; ProgressRingAnimation reads these as its starting points.
     */
    public final void storePrevious() {
        previousStartTrim = endTrim;
        previousEndTrim = startTrim;
        previousRotation = rotation;
    }

    public final void setStartTrim(float startTrim) {
        this.startTrim = startTrim;
        invalidate();
    }

    /**
     * Zeroes both the stored and the current values. Each of the three setters invalidates, so
     * this makes three invalidate calls.
     */
    public final void resetState() {
        previousStartTrim = 0.0f;
        previousEndTrim = 0.0f;
        previousRotation = 0.0f;
        setEndTrim(0.0f);
        setStartTrim(0.0f);
        setRotation(0.0f);
    }

    public final void setRotation(float rotation) {
        this.rotation = rotation;
        invalidate();
    }

    /**
     * Passes null as the drawable, so the callback must not depend on that argument.
     */
    public final void invalidate() {
        callback.invalidateDrawable(null);
    }
}
