/*
 * Replacement span that draws its text, minus the span's first character, on a colored box with
 * rounded corners, led by a small right-pointing triangle. During layout, getSize runs before
 * draw. It sets arrowSize from the text size and computes width. When the box would reach the
 * anchor view's width, it stores a shortened copy ending in an ellipsis in truncatedText. draw
 * reads those fields back. It draws only an ellipsis when the box would overflow the anchor from
 * x, or when the span already starts with an ellipsis character.
 */
package app.feed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.RectF;
import android.text.TextUtils;
import android.text.style.ReplacementSpan;
import android.view.View;

public final class ArrowTruncateSpan extends ReplacementSpan {
    public final Context context;
    public final View anchorView;
    public final int backgroundColor;
    /**
     * Triangle height in pixels; getSize overwrites the constructor's 10 from the text size.
     */
    public float arrowSize;
    /**
     * Triangle's left inset in dp, converted to pixels in draw.
     */
    public float arrowOffset;
    /**
     * Box width in pixels set by getSize: measured text plus 22dp for the arrow and padding.
     */
    public int width;
    /**
     * Shortened text set by getSize; empty means draw the span's own characters.
     */
    public String truncatedText;
    
    public ArrowTruncateSpan(Context context, View anchor, int backgroundColor) {
        this.context = context;
        this.anchorView = anchor;
        this.backgroundColor = backgroundColor;
        this.arrowSize = 10.0f;
        this.arrowOffset = 5.0f;
        this.truncatedText = "";
    }
    
    /**
     * Multiplies by screen density and adds 0.5; e.g. 2dp at density 3.0 gives 6.5.
     */
    public static float dpToPx(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (dp * density) + 0.5f;
    }
    
    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        // A range of zero or one character holds only the skipped first character, so nothing is
        // drawn; getSize returns 0 for these ranges.
        if (start + 1 >= end) {
            return;
        }
        
        if (width + x > anchorView.getWidth()) {
            canvas.drawText("…", x, y, paint);
            return;
        }
        
        if (text.length() > start && text.charAt(start) == '…') {
            canvas.drawText("…", x, y, paint);
            return;
        }
        
        paint.setAntiAlias(true);
        // Color and path effect are saved so the shared Paint is restored for text drawn after
        // this span.
        int originalColor = paint.getColor();
        PathEffect originalPathEffect = paint.getPathEffect();
        
        paint.setColor(backgroundColor);
        // The 2dp corner effect rounds both the box and the triangle; it is removed again after
        // the triangle is drawn.
        CornerPathEffect cornerEffect = new CornerPathEffect(dpToPx(context, 2.0f));
        paint.setPathEffect(cornerEffect);
        
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        // The box covers the font's full top-to-bottom extent around baseline y.
        float rectTop = fontMetrics.top + y;
        
        RectF backgroundRect = new RectF(x, rectTop, x + width, y + fontMetrics.bottom);
        canvas.drawRect(backgroundRect, paint);
        
        paint.setColor(originalColor);
        
        float size = arrowSize;
        float offset = dpToPx(context, arrowOffset);
        Path arrowPath = new Path();
        
        // Right-pointing triangle, vertically centered in the line box
        float startX = x + offset;
        // E.g. font top -40, bottom 10, size 20: startY = rectTop + (50 - 20) / 2 = rectTop + 15.
        float startY = rectTop + (fontMetrics.bottom - fontMetrics.top - size) / 2;
        float endY = startY + size;
        float halfY = startY + (size / 2);
        // The factor 0.86, close to sqrt(3)/2, makes the triangle roughly equilateral.
        float dx = startX + (size * 0.86f);
        
        arrowPath.moveTo(startX, startY);
        arrowPath.lineTo(startX, endY);
        arrowPath.lineTo(dx, halfY);
        arrowPath.close();
        
        canvas.drawPath(arrowPath, paint);
        paint.setPathEffect(originalPathEffect);
        
        // Text starts 17dp right of x, clear of the triangle, and sits 1dp above the baseline.
        if (TextUtils.isEmpty(truncatedText)) {
            float textX = x + dpToPx(context, 17.0f);
            canvas.drawText(text, start + 1, end, textX, y - dpToPx(context, 1.0f), paint);
        } else {
            float textX = x + dpToPx(context, 17.0f);
            canvas.drawText(truncatedText, textX, y - dpToPx(context, 1.0f), paint);
        }
    }
    
    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fontMetrics) {
        if (start + 1 >= end) {
            return 0;
        }
        
        // E.g. 42px text at density 3: 42 * 2 / 3 - 6.5 = 21.5px.
        arrowSize = (paint.getTextSize() * 2.0f / 3.0f) - dpToPx(context, 2.0f);
        width = (int) (paint.measureText(text, start + 1, end) + dpToPx(context, 22.0f));
        int viewWidth = anchorView.getWidth();
        // Cleared on every measure, so a truncation from an earlier layout is never reused.
        truncatedText = "";
        
        // This branch re-measures with 24dp of padding instead of 22.
        if (width >= viewWidth) {
            float padding = dpToPx(context, 24.0f);
            String textStr = text.subSequence(start + 1, end).toString();
            float measuredWidth = paint.measureText(textStr) + padding;
            
            String newTruncatedText = "";
            // When the view has no width yet, or the text fits with 24dp padding, newTruncatedText
            // stays empty. width below then becomes just 22dp, and draw shows the full text.
            if (viewWidth != 0 && (int) measuredWidth > viewWidth) {
                // Drop trailing characters until the text plus ellipsis fits; a single character leaves only the ellipsis
                newTruncatedText = "…";
                while (textStr.length() != 1) {
                    textStr = CharSequenceSearchUtils.removeRange(textStr, textStr.length() - 1, textStr.length()).toString();
                    float withEllipsisWidth = paint.measureText(textStr + "…") + padding;
                    
                    // A cut ending on a high surrogate is rejected and cutting continues, so a
                    // surrogate pair is never split.
                    if ((int) withEllipsisWidth <= viewWidth && !Character.isHighSurrogate(textStr.charAt(textStr.length() - 1))) {
                        newTruncatedText = textStr + "…";
                        break;
                    }
                }
            }
            
            truncatedText = newTruncatedText;
            // Width follows the final string; when only the ellipsis remains, it is the ellipsis
            // width plus 22dp.
            width = (int) (paint.measureText(newTruncatedText) + dpToPx(context, 22.0f));
        }
        
        return width;
    }
}
