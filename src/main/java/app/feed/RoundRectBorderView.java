/*
 * Image button that draws a white rounded-rectangle outline over its normal content. It reports a
 * size taken from its own fields, not from the measure specs.
 */
package app.feed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

public class RoundRectBorderView extends ImageButtonView {
    public RectF bounds;
    public float cornerRadius;
    /**
     * Both start at 0, so the view measures 0 by 0 until a caller sets them before layout.
     */
    public int measuredHeight = 0;
    public int measuredWidth = 0;
    public Paint strokePaint;

    public RoundRectBorderView(Context context) {
        super(context);
        this.strokePaint = new Paint();
        this.strokePaint.setStyle(Paint.Style.STROKE);
        this.strokePaint.setColor(Color.WHITE);
        // The same 2 dp value is the corner radius and the starting stroke width; setStrokeWidth
        // later changes only the width.
        this.cornerRadius = DensityUtils.dpToPx(getContext(), 2.0f);
        this.strokePaint.setStrokeWidth(this.cornerRadius);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Draws the outline after the content so it sits on top; bounds is used as given and must
        // be set before the first draw.
        canvas.drawRoundRect(this.bounds, this.cornerRadius, this.cornerRadius, this.strokePaint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Overrides whatever size the parent measure chose with the two stored fields.
        setMeasuredDimension(this.measuredWidth, this.measuredHeight);
    }

    public void setColor(int color) {
        this.strokePaint.setColor(color);
    }

    public void setStrokeWidth(int width) {
        this.strokePaint.setStrokeWidth((float) width);
    }
}
