package app.feed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Seek bar of the music pages: an optional waveform across the whole track, a thumb at
 * positionRatio, the played part after the thumb (progressRatio), and a bubble over the thumb
 * showing the time set by setTimeBubble. Dragging moves the thumb; scrollListener hears the rate
 * (0 to 1) while dragging and once on release.
 */
public final class TimeBubbleSeekBar extends View {
    private BubbleSeekListener scrollListener;
    private BubbleTextAttribute textAttribute = new BubbleTextAttribute();
    private float[] wavePoints = new float[0];
    private float positionRatio;
    private float progressRatio;
    private String bubbleText = LayoutUtils.formatDuration(0L);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public TimeBubbleSeekBar(Context context) {
        super(context);
    }

    public TimeBubbleSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final void setBubbleTextViewAttribute(BubbleTextAttribute attribute) {
        this.textAttribute = attribute;
        requestLayout();
        invalidate();
    }

    public final void setScrollListener(BubbleSeekListener listener) {
        this.scrollListener = listener;
    }

    public final void setAudioWaveViewData(MusicWaveBean bean) {
        this.wavePoints = bean.getWavePointArray();
        invalidate();
    }

    /** Moves the thumb to the given fraction of the track. */
    public final void setPositionRatio(float ratio) {
        this.positionRatio = clamp(ratio);
        invalidate();
    }

    /** How much has played from the thumb on, as a fraction of the track. */
    public final void setProgressRatio(float ratio) {
        this.progressRatio = clamp(ratio);
        invalidate();
    }

    /** The bubble shows the time in milliseconds as mm:ss. */
    public final void setTimeBubble(int timeMs) {
        this.bubbleText = LayoutUtils.formatDuration(timeMs);
        invalidate();
    }

    private static float clamp(float ratio) {
        return Math.max(0f, Math.min(ratio, 1f));
    }

    // Height of the bubble: the text plus its vertical padding, then the spacing to the track.
    private int bubbleHeight() {
        return textAttribute.textSize + textAttribute.verticalPadding * 2 + textAttribute.spacing;
    }

    private float ratioAt(float x) {
        return getWidth() == 0 ? 0f : clamp(x / getWidth());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int trackTop = bubbleHeight();
        int trackHeight = getHeight() - trackTop;
        float thumbX = positionRatio * width;
        float playedEnd = Math.min(width, thumbX + progressRatio * width);
        // Waveform bars, or a plain line without wave data; the played part is drawn opaque.
        if (wavePoints.length > 0) {
            float pitch = (float) width / wavePoints.length;
            float barWidth = Math.max(1f, pitch - LayoutUtils.dp2Gap);
            for (int i = 0; i < wavePoints.length; i++) {
                float x = i * pitch;
                float barHeight = wavePoints[i] * trackHeight;
                float top = trackTop + (trackHeight - barHeight) / 2f;
                paint.setColor(textAttribute.textColor);
                paint.setAlpha(x >= thumbX && x < playedEnd ? 255 : 128);
                rect.set(x, top, x + barWidth, top + barHeight);
                canvas.drawRoundRect(rect, barWidth / 2f, barWidth / 2f, paint);
            }
        } else {
            float centerY = trackTop + trackHeight / 2f;
            paint.setStrokeWidth(textAttribute.strokeWidth);
            paint.setColor(textAttribute.textColor);
            paint.setAlpha(128);
            canvas.drawLine(0, centerY, width, centerY, paint);
            paint.setAlpha(255);
            canvas.drawLine(thumbX, centerY, playedEnd, centerY, paint);
        }
        // The thumb line.
        paint.setColor(textAttribute.textColor);
        paint.setAlpha(255);
        paint.setStrokeWidth(textAttribute.strokeWidth);
        canvas.drawLine(thumbX, trackTop, thumbX, getHeight(), paint);
        // The bubble over the thumb, kept inside the view.
        paint.setTextSize(textAttribute.textSize);
        float textWidth = paint.measureText(bubbleText);
        float bubbleWidth = textWidth + textAttribute.horizontalPadding * 2;
        float left = Math.max(0f, Math.min(thumbX - bubbleWidth / 2f, width - bubbleWidth));
        float bubbleBottom = trackTop - textAttribute.spacing;
        rect.set(left, 0, left + bubbleWidth, bubbleBottom);
        paint.setColor(textAttribute.backgroundColor);
        canvas.drawRoundRect(rect, textAttribute.cornerRadius, textAttribute.cornerRadius, paint);
        paint.setColor(textAttribute.textColor);
        Paint.FontMetrics metrics = paint.getFontMetrics();
        float baseline = bubbleBottom / 2f - (metrics.ascent + metrics.descent) / 2f;
        canvas.drawText(bubbleText, left + textAttribute.horizontalPadding, baseline, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                setPositionRatio(ratioAt(event.getX()));
                if (scrollListener != null) {
                    scrollListener.onSeeking(positionRatio);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                setPositionRatio(ratioAt(event.getX()));
                if (scrollListener != null) {
                    scrollListener.onSeekEnd(positionRatio);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
