package X;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ReplacementSpan;

import com.ss.android.ugc.aweme.model.TextExtraStruct;

/**
 * Draws the text it covers in textColor on a rounded box of backgroundColor. The box, padding
 * included, is at most maxWidth wide; longer text ends in an ellipsis.
 */
public final class RoundBackgroundSpan extends ReplacementSpan {
    public final int maxWidth;
    public final int backgroundColor;
    public final int textColor;
    public final TextExtraStruct textExtra;
    public float horizontalPadding;
    public float cornerRadius;
    public float textSize;

    public RoundBackgroundSpan(Context context, int maxWidth, int backgroundColor, int textColor,
                               TextExtraStruct textExtra) {
        this.maxWidth = maxWidth;
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
        this.textExtra = textExtra;
    }

    private TextPaint textPaint(Paint paint) {
        TextPaint textPaint = new TextPaint(paint);
        if (textSize > 0) {
            textPaint.setTextSize(textSize);
        }
        return textPaint;
    }

    private CharSequence fitted(TextPaint textPaint, CharSequence text, int start, int end) {
        float room = Math.max(0f, maxWidth - 2 * horizontalPadding);
        return TextUtils.ellipsize(text.subSequence(start, end), textPaint, room, TextUtils.TruncateAt.END);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        TextPaint textPaint = textPaint(paint);
        CharSequence shown = fitted(textPaint, text, start, end);
        return Math.round(textPaint.measureText(shown, 0, shown.length()) + 2 * horizontalPadding);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y,
                     int bottom, Paint paint) {
        TextPaint textPaint = textPaint(paint);
        CharSequence shown = fitted(textPaint, text, start, end);
        float width = textPaint.measureText(shown, 0, shown.length()) + 2 * horizontalPadding;
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        // The box spans the text's ascent to descent around the line's baseline.
        RectF box = new RectF(x, y + metrics.ascent, x + width, y + metrics.descent);
        Paint boxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        boxPaint.setColor(backgroundColor);
        canvas.drawRoundRect(box, cornerRadius, cornerRadius, boxPaint);
        textPaint.setColor(textColor);
        canvas.drawText(shown, 0, shown.length(), x + horizontalPadding, y, textPaint);
    }
}
