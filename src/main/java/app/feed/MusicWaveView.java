package app.feed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * The music trim waveform: one rounded bar a point of the wave data, laid out over the whole song
 * and scrolled by dragging. progress is the song fraction at the left edge of the trim window;
 * onTrimListener hears the new value when the drag ends.
 */
public final class MusicWaveView extends View {
    public MusicTrimCallback onTrimListener;
    private MusicWaverformColorBinder colorBinder;
    private float[] points = new float[0];
    private float progress;
    private float lastX;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bar = new RectF();

    public MusicWaveView(Context context) {
        super(context);
    }

    public MusicWaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final void setColorBinder(MusicWaverformColorBinder colorBinder) {
        this.colorBinder = colorBinder;
        invalidate();
    }

    public final void setAudioWaveViewData(MusicWaveBean bean) {
        this.points = bean.getWavePointArray();
        invalidate();
    }

    public final void setProgress(float progress) {
        this.progress = Math.max(0f, Math.min(progress, maxProgress()));
        invalidate();
    }

    // Distance from one bar to the next: the bar plus a 2 dp gap.
    private int pitch() {
        return colorBinder.barWidth + LayoutUtils.dp2;
    }

    // The furthest the window can move: the song's last part still fills it.
    private float maxProgress() {
        if (colorBinder == null || points.length == 0) {
            return 0f;
        }
        float total = points.length * pitch();
        return Math.max(0f, 1f - getWidth() / total);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (colorBinder == null || points.length == 0) {
            return;
        }
        int pitch = pitch();
        float offset = progress * points.length * pitch;
        int height = getHeight();
        for (int i = 0; i < points.length; i++) {
            float x = i * pitch - offset;
            if (x + colorBinder.barWidth < 0 || x > getWidth()) {
                continue;
            }
            float barHeight = points[i] * height;
            float top = (height - barHeight) / 2f;
            bar.set(x, top, x + colorBinder.barWidth, top + barHeight);
            paint.setColor(colorBinder.colorAt(x, getWidth()));
            canvas.drawRoundRect(bar, colorBinder.barWidth / 2f, colorBinder.barWidth / 2f, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (colorBinder == null || points.length == 0) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                return true;
            case MotionEvent.ACTION_MOVE:
                // Dragging left moves the window later in the song.
                setProgress(progress + (lastX - event.getX()) / (points.length * pitch()));
                lastX = event.getX();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (onTrimListener != null) {
                    onTrimListener.onTrim(progress);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
