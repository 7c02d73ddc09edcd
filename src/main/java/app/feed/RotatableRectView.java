/*
 * A view that draws the outline of one rectangle, rotated about its own center. setRotatedBounds
 * stores the rectangle and angle and redraws, while reset swaps in an empty rectangle with no
 * rotation. The outline is a 2px anti-aliased stroke in a color from resources.
 */
package app.feed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import com.zhiliaoapp.musically.tg.R;

public final class RotatableRectView extends View implements RotatableBounds {
    public float rotation;

    public RectF bounds = new RectF();
    public Paint strokePaint;

    public RotatableRectView(Context context) {
        super(context);
        Paint paint = new Paint();
        this.strokePaint = paint;
        paint.setColor(context.getResources().getColor(R.color.n9));
        this.strokePaint.setStyle(Paint.Style.STROKE);
        this.strokePaint.setAntiAlias(true);
        this.strokePaint.setStrokeWidth(2.0F);
    }

    /**
     * Any Exception from invalidate is printed and swallowed, so callers carry on.
     */
    public static void invalidateSafely(RotatableRectView view) {
        try {
            view.invalidate();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public final void reset() {
        bounds = new RectF();
        rotation = 0.0F;
        invalidateSafely(this);
    }

    @Override
    public final void setRotatedBounds(RectF sourceBounds, float rotationDegrees) {
        // Keeps the caller's RectF reference, so later changes the caller makes to that object
        // appear on the next draw.
        bounds = sourceBounds;
        rotation = rotationDegrees;
        invalidateSafely(this);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A left edge of exactly 0 on an empty rect means nothing to draw. This covers the empty rect
        // from reset(), while a non-empty rect whose left is 0 is still drawn.
        if (bounds.left != 0.0F || !bounds.isEmpty()) {
            canvas.save();
            // Angle in degrees, positive clockwise, pivoting on the rectangle's center.
            canvas.rotate(rotation, bounds.centerX(), bounds.centerY());
            canvas.drawRect(bounds, strokePaint);
            canvas.restore();
        }
    }
}
