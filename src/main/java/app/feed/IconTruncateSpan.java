package app.feed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.PathEffect;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextUtils;
import android.text.style.ReplacementSpan;
import android.view.View;

import com.zhiliaoapp.musically.tg.R;

/**
 * Replaces its range with a rounded background, an icon and the text after the first character.
 * The text is shortened with "…" when it does not fit the anchor view. getSize() must run before
 * draw(), because draw() reads width and truncatedText from it.
 */
public final class IconTruncateSpan extends ReplacementSpan {
    public final Context context;
    public final View anchorView;
    public final int backgroundColor;
    public final LazyFactoryValue horizontalPadding;
    public final LazyFactoryValue iconMargin;
    public final LazyFactoryValue iconSize;
    public int width;
    public String truncatedText;
    
    public IconTruncateSpan(Context context, View anchor, int backgroundColor) {
        this.context = context;
        this.anchorView = anchor;
        this.backgroundColor = backgroundColor;
        this.truncatedText = "";
        this.iconSize = LazyFactory.create(new IndexedFunction(this, 128));
        this.iconMargin = LazyFactory.create(new IndexedFunction(this, 127));
        this.horizontalPadding = LazyFactory.create(new IndexedFunction(this, 126));
    }
    
    /**
     * The added 0.5 rounds to nearest when the result is cast to int. For example, 2 dp at density
     * 2.75 gives 5.5 + 0.5 = 6.
     */
    public static float dpToPx(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (dp * density) + 0.5f;
    }
    
    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        // The first character is never drawn, so a range of one character or less draws nothing.
        if (start + 1 >= end) {
            return;
        }
        
        // If the background would pass the anchor's right edge, only an ellipsis is drawn.
        if (width + x > anchorView.getWidth()) {
            canvas.drawText("…", x, y, paint);
            return;
        }
        
        if (text.length() > start && text.charAt(start) == '…') {
            canvas.drawText("…", x, y, paint);
            return;
        }
        
        paint.setAntiAlias(true);
        // The color and path effect are saved here and restored after drawing, so later text uses
        // the caller's paint.
        int originalColor = paint.getColor();
        PathEffect originalPathEffect = paint.getPathEffect();
        
        paint.setColor(backgroundColor);
        CornerPathEffect cornerEffect = new CornerPathEffect(dpToPx(context, 2.0f));
        paint.setPathEffect(cornerEffect);
        
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        float rectTop = fontMetrics.top + y;
        
        // The background spans the font's full line box, from top to bottom around the baseline y.
        RectF backgroundRect = new RectF(x, rectTop, x + width, y + fontMetrics.bottom);
        canvas.drawRect(backgroundRect, paint);
        
        paint.setColor(originalColor);
        
        int size = ((Number) iconSize.getValue()).intValue();
        Bitmap sourceBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.adb);
        int width = sourceBitmap.getWidth();
        int height = sourceBitmap.getHeight();
        
        Rect sourceRect = new Rect(0, 0, width, height);
        int iconMarginValue = ((Number) iconMargin.getValue()).intValue();
        int left = (int) (x + iconMarginValue);
        // Center the icon vertically within the font's line box
        int computedTop = (int) (rectTop + (fontMetrics.bottom - fontMetrics.top - size) / 2);
        // Example: with top -30, bottom 8 and size 24, the icon starts (38 - 24) / 2 = 7 px below
        // the line top.
        int right = left + size;
        int iconBottom = computedTop + size;
        
        Rect destRect = new Rect(left, computedTop, right, iconBottom);
        canvas.drawBitmap(sourceBitmap, sourceRect, destRect, paint);
        
        paint.setPathEffect(originalPathEffect);
        
        if (TextUtils.isEmpty(truncatedText)) {
            // With no shortened text, the original text after the first character is drawn, 1 dp
            // above the baseline.
            canvas.drawText(text, start + 1, end, x + getHorizontalPadding(), y - dpToPx(context, 1.0f), paint);
        } else {
            canvas.drawText(truncatedText, x + getHorizontalPadding(), y - dpToPx(context, 1.0f), paint);
        }
    }
    
    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fontMetrics) {
        if (start + 1 >= end) {
            return 0;
        }
        
        // 22 dp is reserved for the icon and padding on top of the measured text.
        width = (int) (paint.measureText(text, start + 1, end) + dpToPx(context, 22.0f));
        int viewWidth = anchorView.getWidth();
        truncatedText = "";
        
        if (width >= viewWidth) {
            float padding = dpToPx(context, 24.0f);
            String textStr = text.subSequence(start + 1, end).toString();
            float measuredWidth = paint.measureText(textStr) + padding;
            
            String newTruncatedText = "";
            // If the anchor is not measured yet (width 0), or the text fits with 24 dp padding,
            // truncatedText is cleared.
            if (viewWidth != 0 && (int) measuredWidth > viewWidth) {
                // Drop trailing characters until the text plus ellipsis fits; a single character leaves only the ellipsis
                newTruncatedText = "…";
                while (textStr.length() != 1) {
                    textStr = CharSequenceSearchUtils.removeRange(textStr, textStr.length() - 1, textStr.length()).toString();
                    float withEllipsisWidth = paint.measureText(textStr + "…") + padding;
                    
                    // The loop stops only on a cut that does not end in a high surrogate, so a
                    // surrogate pair is never split.
                    if ((int) withEllipsisWidth <= viewWidth && !Character.isHighSurrogate(textStr.charAt(textStr.length() - 1))) {
                        newTruncatedText = textStr + "…";
                        break;
                    }
                }
            }
            
            truncatedText = newTruncatedText;
            // Width is measured again from the stored text plus the same 22 dp, so draw() uses the
            // narrower size.
            width = (int) (paint.measureText(newTruncatedText) + dpToPx(context, 22.0f));
        }
        
        return width;
    }
    
    private int getHorizontalPadding() {
        return ((Number) horizontalPadding.getValue()).intValue();
    }
}
