/*
 * Draws a 300° stroked arc with round caps and keeps it spinning. Each onDraw paints the arc,
 * advances startAngle by spinStep and calls invalidate, so a new frame follows every draw.
 * onSizeChanged recomputes arcBounds so the stroke stays inside the view.
 */
package app.feed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.zhiliaoapp.musically.tg.R;

public final class SpinnerArcView extends View {

    public RectF arcBounds;
    public float startAngle;
    public float sweepAngle;
    public float spinStep;
    public Paint paint;
    /**
     * Field initializers run after super() and before the constructor body, so the width is ready
     * when the paint is configured.
     */
    public float strokeWidth = BoxedDpConverter.toPx(ValueWrapper.wrap(3));

    public SpinnerArcView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, (byte) 0);
    }

    public SpinnerArcView(Context context, AttributeSet attributeSet, byte unused) {
        this(context, attributeSet, '\0');
    }

    public SpinnerArcView(Context context, AttributeSet attributeSet, char unused) {
        super(context, attributeSet, 0);
        arcBounds = new RectF();
        Paint arcPaint = new Paint();
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(strokeWidth);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        Resources resourcesHelper = getResources();
        int color = resourcesHelper.getColor(R.color.od);
        arcPaint.setColor(color);
        paint = arcPaint;
        sweepAngle = 300f;
        spinStep = 10f;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        canvas.drawArc(arcBounds, startAngle, sweepAngle, false, paint);
        // Wraps at 360: 350 plus 10 gives 0.
        startAngle = (startAngle + spinStep) % 360;

        try {
            invalidate();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = Math.min(widthMeasureSpec, heightMeasureSpec);
        super.onMeasure(size, size);
    }

    @Override
    public final void onSizeChanged(int width, int height, int oldw, int oldh) {
        super.onSizeChanged(width, height, oldw, oldh);
        RectF rectF;
        // Insets by half the stroke so it is not cut at the edges: a 100px view with a 6px stroke
        // gets bounds from 3 to 97. Views no larger than the stroke use their full size.
        if (width > strokeWidth && height > strokeWidth) {
            float half = strokeWidth / 2;
            float endX = width - half;
            float endY = height - half;
            rectF = new RectF(half, half, endX, endY);
        } else {
            rectF = new RectF(0.0f, 0.0f, (float) width, (float) height);
        }
        arcBounds = rectF;
    }

}
