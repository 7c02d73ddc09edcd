package app.feed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A white ring that spins while started (play/start) and stands still when stopped (pause/stop).
 * progress (0 to 1) is the part of the ring drawn; setProgressBarInfo sets its size in px.
 */
public class LoadingSpinner extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private float progress = 0.75f;
    private float angle;
    private boolean running;
    private int sizePx = -1;

    public LoadingSpinner(Context context) {
        this(context, null);
    }

    public LoadingSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeCap(Paint.Cap.ROUND);
        this.paint.setColor(Color.WHITE);
    }

    public void start() {
        this.running = true;
        invalidate();
    }

    public void play() {
        start();
    }

    public void stop() {
        this.running = false;
        invalidate();
    }

    public void pause() {
        stop();
    }

    /** Stops and turns the ring back to its starting angle. */
    public void reset() {
        this.angle = 0f;
        stop();
    }

    public void setProgress(float progress) {
        this.progress = Math.max(0f, Math.min(1f, progress));
        invalidate();
    }

    public void setProgressBarInfo(int sizePx) {
        this.sizePx = sizePx;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (this.sizePx > 0) {
            setMeasuredDimension(this.sizePx, this.sizePx);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight());
        float stroke = Math.max(2f, size / 10f);
        this.paint.setStrokeWidth(stroke);
        float left = (getWidth() - size) / 2f + stroke / 2f;
        float top = (getHeight() - size) / 2f + stroke / 2f;
        this.bounds.set(left, top, left + size - stroke, top + size - stroke);
        canvas.drawArc(this.bounds, this.angle - 90f, 360f * this.progress, false, this.paint);
        if (this.running && isShown()) {
            this.angle = (this.angle + 6f) % 360f;
            postInvalidateOnAnimation();
        }
    }
}
