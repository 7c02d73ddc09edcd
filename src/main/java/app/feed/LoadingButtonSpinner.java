package app.feed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A three-quarter ring that spins while started and stands still when stopped; its color and line
 * width are set by the button that holds it.
 */
public class LoadingButtonSpinner extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private float angle;
    private boolean running;

    public LoadingButtonSpinner(Context context) {
        this(context, null);
    }

    public LoadingButtonSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(RoundedDpUtils.dpToPx(3.0));
    }

    public void setLoadingColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    public void setLineWidth(float width) {
        paint.setStrokeWidth(width);
        invalidate();
    }

    public void start() {
        running = true;
        invalidate();
    }

    public void stop() {
        running = false;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight());
        float half = paint.getStrokeWidth() / 2f;
        float left = (getWidth() - size) / 2f + half;
        float top = (getHeight() - size) / 2f + half;
        bounds.set(left, top, left + size - 2f * half, top + size - 2f * half);
        canvas.drawArc(bounds, angle - 90f, 270f, false, paint);
        if (running && isShown()) {
            angle = (angle + 6f) % 360f;
            postInvalidateOnAnimation();
        }
    }
}
