package app.feed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;

import com.ss.android.ugc.aweme.model.TextExtraStruct;

/**
 * Draws a valid @mention of a video description (VideoDescViewHolder) as colored text after a
 * gap of iconWidth, the plain-text sibling of MentionSpan's pill. Like MentionSpan, a mention
 * that would run past viewWidth draws only an ellipsis and stops being clickable; otherwise the
 * extra is clickable again on each draw.
 */
public final class MentionLinkSpan extends ReplacementSpan {
    public float viewWidth;
    public final int textColor;
    public final TextExtraStruct extraStruct;
    /** Room left before the text for the mention icon. */
    public float iconWidth;
    /** Corner radius of the mention's pressed background (kept for the caller that sets it). */
    public float cornerRadius;
    /** -1 means no text size override. */
    public float textSizeOverride = -1f;

    public MentionLinkSpan(float viewWidth, int textColor, TextExtraStruct extraStruct) {
        this.viewWidth = viewWidth;
        this.textColor = textColor;
        this.extraStruct = extraStruct;
    }

    private float measure(Paint paint, CharSequence text, int start, int end) {
        float size = paint.getTextSize();
        if (textSizeOverride != -1f) {
            paint.setTextSize(textSizeOverride);
        }
        float width = paint.measureText(text, start, end);
        paint.setTextSize(size);
        return iconWidth + width;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        if (fm != null) {
            paint.getFontMetricsInt(fm);
        }
        return Math.round(Math.min(measure(paint, text, start, end), viewWidth));
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        paint.setColor(textColor);
        if (x + measure(paint, text, start, end) > viewWidth) {
            extraStruct.isClickable = false;
            canvas.drawText("\u2026", x, y, paint);
            return;
        }
        extraStruct.isClickable = true;
        float size = paint.getTextSize();
        if (textSizeOverride != -1f) {
            paint.setTextSize(textSizeOverride);
        }
        canvas.drawText(text, start, end, x + iconWidth, y, paint);
        paint.setTextSize(size);
    }
}
