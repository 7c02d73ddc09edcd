package app.feed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A round progress indicator. Driven by hand it draws an arc of progress (0 to 1) around the
 * circle, running the other way when reversed; after show() it spins until hide().
 */
public class CircularProgressLoadingView extends View {
    public boolean prepared;

    public float progress;

    public boolean refreshing;

    public boolean completed;

    public boolean reversed;

    public Paint paint;

    public float rotation;

    private final RectF bounds = new RectF();

    /** defaultsMask is the caller's mask of defaulted arguments; every argument here has its own value. */
    public CircularProgressLoadingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircularProgressLoadingView(Context context, AttributeSet attrs, int defaultsMask) {
        super(context, attrs);
    }

    public void prepare() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(Color.WHITE);
        prepared = true;
    }

    /** Starts spinning. */
    public void show() {
        if (!prepared) {
            prepare();
        }
        refreshing = true;
        completed = false;
        invalidate();
    }

    /** Stops spinning. */
    public void hide() {
        refreshing = false;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!prepared) {
            return;
        }
        float stroke = Math.min(getWidth(), getHeight()) / 12f;
        paint.setStrokeWidth(stroke);
        bounds.set(stroke, stroke, getWidth() - stroke, getHeight() - stroke);
        if (refreshing) {
            // A 270 degree arc turning 10 degrees a frame.
            canvas.drawArc(bounds, rotation, 270f, false, paint);
            rotation = (rotation + 10f) % 360f;
            postInvalidateOnAnimation();
        } else {
            float sweep = (completed ? 1f : progress) * 360f;
            canvas.drawArc(bounds, -90f, reversed ? -sweep : sweep, false, paint);
        }
    }
}
