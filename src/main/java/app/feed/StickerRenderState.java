package app.feed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

/**
 * The paints and geometry a StickerTextView draws with: set up by the view's constructor and
 * setters, and recomputed by its onDraw on every frame.
 */
public final class StickerRenderState {
    public Context context;
    public StickerTextView view;

    /** The lines of text, top to bottom; null draws nothing. */
    public String[] lines;

    /** The text size before the model's scale is applied. */
    public float baseTextSize;
    /** The scaled text size as last measured by onDraw. */
    public float autoTextSize;

    /** Background padding around the text, scaled but never above the base values. */
    public int paddingX;
    public int paddingY;
    public int basePaddingX;
    public int basePaddingY;
    /** How far textBounds reaches past the background on every side. */
    public int boundsPadding;
    public int cornerRadius;

    /** The text's anchor point: the model's center, moved for alignment and to the baseline. */
    public float x;
    public float y;

    public final Paint textPaint = new Paint();
    public Paint shadowPaint;
    public final Paint strokePaint = new Paint();
    public Paint fillPaint;
    public int fillColor;
    public boolean maskColorEnabled;
    /** Set in stroke mode (text background mode 4), which draws on a software layer. */
    public boolean softwareLayer;

    public final Paint.FontMetrics fontMetrics = new Paint.FontMetrics();
    /** The outline of the background around all lines. */
    public Path path;
    /** Four corners per line (top-left, top-right, bottom-right, bottom-left), line by line. */
    public final List<PointF> cornerPoints = new ArrayList<>();
    /** The background's box: the widest line plus padding, from the first line's top to the last one's bottom. */
    public RectF bgRect;
    /** bgRect grown by boundsPadding; shared with the sticker model, and the pivot of the rotation. */
    public final RectF textBounds = new RectF();

    /** Draws one line of text with its baseline starting at (x, y). */
    public static void drawLabel(StickerRenderState state, Canvas canvas, String text, float x, float y) {
        canvas.drawText(text, x, y, state.textPaint);
    }
}
