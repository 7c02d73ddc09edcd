/*
 * Draws a text sticker as a custom-painted FrameLayout. The TextStickerItemModel supplies lines,
 * font, color, background mode, alignment, scale, rotation and center point, and a
 * StickerRenderState holds the paints, paddings, outline path and bounds used while drawing. The
 * private no-argument setTextColor turns the model into render state through setFontSize,
 * setDrawStrokeState and the color setters; it runs on the first layout and again at the start of
 * every onDraw. onDraw then places the lines around the center point, builds a stepped background
 * outline, draws the rotated text and, for background modes 2 and 3, fills the outline behind it.
 */
package app.feed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.ss.android.ugc.aweme.creativetool.sticker.model.TextStickerItemModel;

public final class StickerTextView extends FrameLayout implements StickerHost {
    public boolean active;
    public FontProvider fontProvider;
    /**
     * Cleared by the first onLayout, so the default center point and the first style pass are set
     * up only once.
     */
    public boolean needsLayout = true;
    public long pressTime;
    public long clickTime;
    /**
     * Paints, paddings, outline path and bounds derived from the model, refreshed by setTextColor
     * and onDraw.
     */
    public StickerRenderState renderState;
    public TextStickerItemModel stickerModel;
    public boolean touching;

    /**
     * Sets the background fill color that onDraw uses for modes 2 and 3. In mask mode the text
     * also gets a 12px glow of that color; otherwise the shadow radius is zero, which clears the
     * glow.
     */
    private void applyShadowColor(int color) {
        StickerRenderState renderState = this.renderState;
        renderState.fillPaint.setColor(color);
        renderState.fillColor = color;
        if (renderState.maskColorEnabled) {
            renderState.textPaint.setShadowLayer(12.0f, 0.0f, 0.0f, color);
        } else {
            renderState.textPaint.setShadowLayer(0.0f, 0.0f, 0.0f, color);
        }
    }

    // Invalidates the view, ignoring any exception thrown while doing so.
    public static void safeInvalidate(StickerTextView view) {
        try {
            view.invalidate();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Looks up the typeface for the model's fontType, so stickerModel must already be set.
     */
    private Typeface resolveTypeface() {
        return this.fontProvider.getTypeface(this.stickerModel.fontType);
    }

    /**
     * Exceptions from invalidation are printed and swallowed, so they do not reach the caller.
     */
    @Override
    public final void invalidate() {
        try {
            super.invalidate();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void setTouching(boolean touching) {
        if (touching == this.touching) {
            return;
        }
        this.touching = touching;
    }

    /**
     * Re-reads enableMaskColor from the model on every call. In mask mode the text is painted
     * white and the color goes to a 12px glow. Otherwise the glow is removed
     * and the text takes the color.
     */
    public final void setTextColor(int i) {
        StickerRenderState renderState = this.renderState;
        renderState.maskColorEnabled = renderState.view.stickerModel.enableMaskColor;
        // The comparison is by reference, so the typeface is reassigned only when the provider
        // returns a different object.
        if (renderState.textPaint.getTypeface() != renderState.view.resolveTypeface()) {
            renderState.textPaint.setTypeface(renderState.view.resolveTypeface());
        }
        if (renderState.maskColorEnabled) {
            renderState.textPaint.setColor(Color.WHITE);
            renderState.textPaint.setShadowLayer(12.0f, 0.0f, 0.0f, i);
            return;
        }
        renderState.textPaint.setShadowLayer(0.0f, 0.0f, 0.0f, i);
        renderState.textPaint.setColor(i);
    }

    /**
     * Stores the size in the model when there is one, converts it from dp to pixels as the base
     * text size, and scales paddings and corner radius by the ratio to a 28dp reference. For
     * example, a fontSize of 56 gives a ratio of 2, so the paddings become twice their 12dp and
     * 8dp bases and the corner radius twice 5dp. The text paint's own size is set later in onDraw
     * from baseTextSize times the model scale.
     */
    public final void setFontSize(int i) {
        int i2;
        if (this.stickerModel != null) {
            TextStickerItemModel textStickerItemModel = this.stickerModel;
            textStickerItemModel.fontSize = i;
            i2 = textStickerItemModel.fontSize;
        } else {
            i2 = i;
        }
        int dpToPx = (int) DensityUtils.dpToPx(getContext(), (float) i2);
        StickerRenderState renderState = this.renderState;
        float f = (float) dpToPx;
        renderState.baseTextSize = f;
        float f2 = f / DensityUtils.dpToPx(renderState.view.getContext(), 28.0f);
        renderState.paddingX = (int) (DensityUtils.dpToPxScaled(renderState.view.getContext(), 12.0f) * f2);
        renderState.paddingY = (int) (DensityUtils.dpToPxScaled(renderState.view.getContext(), 8.0f) * f2);
        // onDraw scales and caps the base paddings, so they must follow the new size.
        renderState.basePaddingX = renderState.paddingX;
        renderState.basePaddingY = renderState.paddingY;
        renderState.cornerRadius = (int) (DensityUtils.dpToPxScaled(renderState.view.getContext(), 5.0f) * f2);
        // A new CornerPathEffect is needed because its radius is fixed when the effect is created.
        renderState.fillPaint.setPathEffect(new CornerPathEffect((float) renderState.cornerRadius));
        safeInvalidate(this);
    }

    /**
     * Mode 4 asks for a software layer (type 1) and records that in renderState.softwareLayer;
     * every other mode uses a hardware layer (type 2).
     */
    public final void setDrawStrokeState(int modeNo) {
        int layerType = 1;
        boolean drawStroke = modeNo == 4;
        this.renderState.softwareLayer = drawStroke;
        if (drawStroke) {
            final Context context = getContext();
            final int width = getWidth();
            final int height = getHeight();
            // At four bytes per pixel, a 1080 by 1920 view needs 8,294,400 bytes; if that exceeds
            // this scaled maximum drawing cache size, a hardware layer is used.
            final long maxSize = ViewConfiguration.get(context).getScaledMaximumDrawingCacheSize();
            // Fall back to a hardware layer when the size is unknown or too large for the drawing cache.
            if (width <= 0 || height <= 0 || ((long) width) * height * 4L > maxSize) {
                layerType = 2;
            }
        } else {
            layerType = 2;
        }
        setLayerType(layerType, null);
    }

    /**
     * Applies the whole model style in a fixed order: size, then layer type, then colors by
     * background mode, then the content lines. applyShadowColor comes after setTextColor(int)
     * because it reads the maskColorEnabled flag that call refreshes. Modes outside 1 to 4 keep
     * whatever colors were set before.
     */
    private void setTextColor() {
        int fontSize = this.stickerModel.fontSize;
        int modeNo = this.stickerModel.textBgMode;
        int pureColor = this.stickerModel.fontColor;

        int alphaValue;
        this.setFontSize(fontSize);
        this.setDrawStrokeState(modeNo);
        if (modeNo == 1 || modeNo == 4) {
            this.setTextColor(pureColor);
        } else if (modeNo == 2) {
            // Mode 2 picks a contrasting text color, black when the font color is opaque white and
            // white for any other color, while the font color itself becomes the background fill.
            if (pureColor == 0xffffffff)
                pureColor = 0xff000000;
            else
                pureColor = 0xffffffff;
            this.setTextColor(pureColor);
            this.applyShadowColor(this.stickerModel.fontColor);
        } else if (modeNo == 3) {
            this.setTextColor(0xffffffff);
            // Mode 3 keeps the text white and fills the background with the font color's RGB at
            // alpha 153 of 255, about 60 percent; for example, 0xFFFF0000 gives argb(153, 255, 0,
            // 0).
            alphaValue = 153;
            this.applyShadowColor(Color.argb(alphaValue, (16711680 & pureColor) >> 16, (65280 & pureColor) >> 8, pureColor & 255));
        }
        safeInvalidate(this);
        // The lines are re-read from the model on each call, so content edits show on the next
        // draw.
        this.setText(this.stickerModel.content);
        safeInvalidate(this);

    }

    @Override
    public final int getStickerWidth() {
        return getWidth();
    }

    @Override
    public final int getStickerHeight() {
        return getHeight();
    }

    @Override
    public final View getStickerView() {
        return this;
    }

    public final void setEnableEdit(boolean enable) {
    }

    /**
     * True gives full opacity; false gives about 31 percent opacity.
     */
    public final void setAlpha(boolean enable) {
        setAlpha(enable ? 1.0f : 0.3137255f);
    }

    /**
     * On the first layout only, a model whose center point has both coordinates at or below zero
     * gets a default center: the middle of the view, raised by half the model's fontSize value.
     * For a 1080 by 1920 view and fontSize 28 that is (540, 946). The style is then applied once
     * before drawing.
     */
    @Override
    public final void onLayout(boolean z, int i, int i2, int i3, int i4) {
        super.onLayout(z, i, i2, i3, i4);
        if (this.needsLayout) {
            this.needsLayout = false;
            float measuredWidth = ((float) getMeasuredWidth()) / 2.0f;
            float measuredHeight = (((float) getMeasuredHeight()) / 2.0f) - (((float) this.stickerModel.fontSize) / 2.0f);
            if (this.stickerModel.centerPointXy.x <= 0.0f && this.stickerModel.centerPointXy.y <= 0.0f) {
                this.stickerModel.centerPointXy = new PointF(measuredWidth, measuredHeight);
            }

            setTextColor();
        }
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        return true;
    }

    @Override
    public final void onMeasure(int i, int i2) {
        super.onMeasure(i, i2);
    }

    /**
     * The private setTextColor sets these lines from the model content on every draw, so lines set
     * here from elsewhere are replaced at the next draw.
     */
    public final void setText(String[] strArr) {
        this.renderState.lines = strArr;
        safeInvalidate(this);
    }

    /**
     * Sets up defaults before any model style is applied: bold white 28dp text on a hardware
     * layer, 12dp by 8dp padding, a 2dp bounds margin and 5dp corners, with the view tag set to
     * the model's layer. setWillNotDraw(false) is needed so that a FrameLayout calls onDraw at
     * all.
     */
    public StickerTextView(Context context, TextStickerItemModel textStickerItemModel, FontProvider fontProvider2) {
        super(context);
        new PointF();
        this.pressTime = -1;
        this.clickTime = -1;
        setTag(Integer.valueOf(textStickerItemModel.layer));
        this.fontProvider = fontProvider2;
        setWillNotDraw(false);
        this.renderState = new StickerRenderState();
        StickerRenderState stickerRenderState3 = this.renderState;
        stickerRenderState3.context = context;
        stickerRenderState3.view = this;
        stickerRenderState3.view.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        stickerRenderState3.baseTextSize = DensityUtils.dpToPx(context, 28.0f);
        stickerRenderState3.paddingX = (int) DensityUtils.dpToPxScaled(context, 12.0f);
        stickerRenderState3.paddingY = (int) DensityUtils.dpToPxScaled(context, 8.0f);
        stickerRenderState3.basePaddingX = stickerRenderState3.paddingX;
        stickerRenderState3.basePaddingY = stickerRenderState3.paddingY;
        stickerRenderState3.boundsPadding = (int) DensityUtils.dpToPxScaled(context, 2.0f);
        DensityUtils.dpToPxScaled(context, 14.0f);
        DensityUtils.dpToPxScaled(context, 2.0f);
        stickerRenderState3.cornerRadius = (int) DensityUtils.dpToPxScaled(context, 5.0f);
        stickerRenderState3.textPaint.setColor(Color.WHITE);
        stickerRenderState3.textPaint.setTypeface(Typeface.DEFAULT_BOLD);
        stickerRenderState3.textPaint.setTextSize(stickerRenderState3.baseTextSize);
        stickerRenderState3.textPaint.setAntiAlias(true);
        stickerRenderState3.shadowPaint = new Paint(stickerRenderState3.textPaint);
        stickerRenderState3.shadowPaint.setColor(-16737912);

        stickerRenderState3.strokePaint.setColor(-2130706433);
        stickerRenderState3.strokePaint.setStyle(Paint.Style.STROKE);
        stickerRenderState3.strokePaint.setAntiAlias(true);
        stickerRenderState3.strokePaint.setStrokeWidth(2.0f);

        stickerRenderState3.fillPaint = new Paint();
        stickerRenderState3.fillPaint.setStyle(Paint.Style.FILL);
        stickerRenderState3.fillPaint.setAntiAlias(true);
        // DST_OVER draws the fill beneath pixels already on the layer, which is why onDraw can
        // paint the background after the text and still keep the text on top.
        stickerRenderState3.fillPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OVER));
        stickerRenderState3.fillPaint.setPathEffect(new CornerPathEffect((float) stickerRenderState3.cornerRadius));

        stickerRenderState3.path = new Path();
        // The model receives the same textBounds object, so the bounds computed in onDraw can be
        // read from the model.
        textStickerItemModel.textBounds = this.renderState.textBounds;
        this.stickerModel = textStickerItemModel;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Re-applies the full model style on every draw, so model changes show without any other
        // call.
        this.setTextColor();
        StickerRenderState stickerRenderState = this.renderState;
        TextStickerItemModel textStickerItemModel = this.stickerModel;
        stickerRenderState.x = textStickerItemModel.centerPointXy.x;
        stickerRenderState.y = textStickerItemModel.centerPointXy.y;
        // The text size is the base size times the model scale; for example, a 28dp base at scale
        // 1.5 draws at 42dp.
        stickerRenderState.textPaint.setTextSize(stickerRenderState.baseTextSize * textStickerItemModel.scale);
        stickerRenderState.autoTextSize = TextMeasure.measureAutoSize(stickerRenderState.context, stickerRenderState.textPaint.getTextSize());
        stickerRenderState.textPaint.getFontMetrics(stickerRenderState.fontMetrics);
        // The anchor moves down by twice the font's bottom metric before the lines are placed.
        stickerRenderState.y += stickerRenderState.fontMetrics.bottom * 2.0f;
        if (stickerRenderState.lines != null) {
            int i = 0;
            // Finds the widest line. Alignment 1 shifts the anchor left and alignment 3 shifts it
            // right by half that width, so in alignments 1, 2 and 3 the block stays centered on
            // the model's center point while lines are drawn from a left edge, a center or a right
            // edge.
            for (int i2 = 0; i2 < stickerRenderState.lines.length; i2++) {
                String str = stickerRenderState.lines[i2];
                int measureWidth = TextMeasure.measureWidth(stickerRenderState.textPaint, str, str.length());
                if (measureWidth > i) {
                    i = measureWidth;
                }
            }
            if (textStickerItemModel.textAlign == 1) {
                stickerRenderState.x -= (float) (i / 2);
            }
            if (textStickerItemModel.textAlign == 3) {
                stickerRenderState.x += (float) (i / 2);
            }
        }
        float f3 = stickerRenderState.x;
        float f4 = stickerRenderState.y;
        float f6 = textStickerItemModel.scale;
        int i4 = textStickerItemModel.textAlign;
        // Build the outline of the background around all text lines.
        if (!(stickerRenderState.lines == null || stickerRenderState.lines.length == 0)) {
            Paint.FontMetrics fontMetrics = stickerRenderState.textPaint.getFontMetrics();
            float f7 = fontMetrics.ascent;
            float f8 = fontMetrics.descent;
            int length = stickerRenderState.lines.length;
            int lastIndex = length - 1;
            float f9 = ((float) lastIndex) * (fontMetrics.descent - fontMetrics.ascent);
            PointF[][] pointFArr = new PointF[length][];
            // Each line box is one line height tall, descent minus ascent, truncated to an int.
            int i5 = (int) (f8 - f7);
            // Paddings follow the model scale but are capped at their base values: scale 0.5
            // halves them, while scale 2 leaves them at the base.
            stickerRenderState.paddingX = (int) (((float) stickerRenderState.basePaddingX) * f6);
            stickerRenderState.paddingY = (int) (((float) stickerRenderState.basePaddingY) * f6);
            if (stickerRenderState.paddingY >= stickerRenderState.basePaddingY) {
                stickerRenderState.paddingY = stickerRenderState.basePaddingY;
            }
            if (stickerRenderState.paddingX >= stickerRenderState.basePaddingX) {
                stickerRenderState.paddingX = stickerRenderState.basePaddingX;
            }
            // The anchor is raised by half the total gap between the first and last lines so the
            // block is centered vertically; the first line's top sits one line height above that
            // point.
            int i6 = (int) (f4 - (f9 / 2.0f));
            // The snap threshold is a quarter of the scaled text size, for example 14px for a 56px
            // text size.
            float f11 = (stickerRenderState.baseTextSize * f6) / 4.0f;
            int previousWidth = -1;
            int nextWidth = -1;
            int i8 = 0;
            int i11 = 0;
            int i9 = 0;
            int top = 0;
            float f12 = 0.0f;
            float f13 = 0.0f;
            while (i8 < length) {
                int measureText = (int) stickerRenderState.textPaint.measureText(stickerRenderState.lines[i8]);
                float halfWidth = measureText / 2;
                // By default the extent is centered on the anchor (alignment 2). Alignment 1
                // starts at the anchor and grows right, and alignment 3 ends at the anchor and
                // grows left, each with paddingX added on both sides.
                float left = f3 - halfWidth - stickerRenderState.paddingX;
                float right = halfWidth + f3 + stickerRenderState.paddingX;
                if (i4 == 1) {
                    left = f3 - stickerRenderState.paddingX;
                    right = stickerRenderState.paddingX + (measureText + f3);
                } else if (i4 == 3) {
                    left = f3 - measureText - stickerRenderState.paddingX;
                    right = f3 + stickerRenderState.paddingX;
                }
                // A blank or whitespace-only line gets a zero-width box at the aligned edge, so
                // the outline narrows there instead of covering empty space.
                if (stickerRenderState.lines[i8].trim().length() == 0) {
                    if (i4 == 1) {
                        right = stickerRenderState.paddingX + f3;
                    } else {
                        right = f3;
                        if (i4 == 3) {
                            right = f3 - stickerRenderState.paddingX;
                        }
                    }
                    left = right;
                }
                // When a line's width is within the threshold of the previous line's width and the
                // previous edge is positive, this line reuses the previous right edge and keeps
                // the previous left edge, so near-equal lines share one straight edge. For
                // example, widths 300 and 310 with a 14px threshold share edges. Otherwise the
                // left edge starts fresh.
                if (Math.abs(measureText - i11) < f11 && (i4 == 1 ? f12 > 0.0f : i4 == 3 ? f13 > 0.0f : i4 == 2 && f13 > 0.0f)) {
                    right = f12;
                } else {
                    f13 = left;
                }
                if (i8 == 0) {
                    top = i6 - i5;
                }
                int bottom = top + i5;
                if (length > 1) {
                    if (i8 > 0) {
                        previousWidth = (int) stickerRenderState.textPaint.measureText(stickerRenderState.lines[i8 - 1]);
                    }
                    if (i8 < lastIndex) {
                        nextWidth = (int) stickerRenderState.textPaint.measureText(stickerRenderState.lines[i8 + 1]);
                    }
                }
                // A line at least as wide as the previous one, or wider than the next one, gets
                // extra bottom padding; each following line starts at this bottom.
                if (previousWidth >= 0 && measureText >= previousWidth) {
                    bottom += stickerRenderState.paddingY;
                }
                if (nextWidth >= 0 && measureText > nextWidth) {
                    bottom += stickerRenderState.paddingY;
                }
                // Extra padding goes above the first line and below the last line only.
                if (i8 == 0) {
                    top -= stickerRenderState.paddingY;
                }
                if (i8 == lastIndex) {
                    bottom += stickerRenderState.paddingY;
                }
                PointF[] corners = new PointF[4];
                corners[0] = new PointF(f13, (float) top);
                corners[1] = new PointF(right, (float) top);
                corners[2] = new PointF(right, (float) bottom);
                corners[3] = new PointF(f13, (float) bottom);
                pointFArr[i8] = corners;
                if (measureText > i9) {
                    i9 = measureText;
                }
                i8++;
                f12 = right;
                i11 = measureText;
                top = bottom;
            }
            // The outline walks down the right side of each line box from the first top-right
            // corner, then back up the left sides from the last line, and finally returns to the
            // first top-right corner; the fill paint's CornerPathEffect rounds the steps.
            stickerRenderState.path.reset();
            stickerRenderState.cornerPoints.clear();
            for (int i17 = 0; i17 < length; i17++) {
                if (i17 == 0) {
                    stickerRenderState.path.moveTo(pointFArr[i17][0].x, pointFArr[i17][0].y);
                }
                stickerRenderState.path.lineTo(pointFArr[i17][1].x, pointFArr[i17][1].y);
                // Boxes whose left and right x are equal, as for blank lines, emit their corner
                // points twice.
                if (pointFArr[i17][0].x == pointFArr[i17][1].x) {
                    stickerRenderState.path.lineTo(pointFArr[i17][1].x, pointFArr[i17][1].y);
                    stickerRenderState.path.lineTo(pointFArr[i17][2].x, pointFArr[i17][2].y);
                }
                stickerRenderState.path.lineTo(pointFArr[i17][2].x, pointFArr[i17][2].y);
                // cornerPoints receives each box's corners in the order top-left, top-right,
                // bottom-right, bottom-left.
                stickerRenderState.cornerPoints.add(pointFArr[i17][0]);
                stickerRenderState.cornerPoints.add(pointFArr[i17][1]);
                stickerRenderState.cornerPoints.add(pointFArr[i17][2]);
                stickerRenderState.cornerPoints.add(pointFArr[i17][3]);
            }
            for (int i18 = lastIndex; i18 >= 0; i18--) {
                if (pointFArr[i18][0].x == pointFArr[i18][1].x) {
                    stickerRenderState.path.lineTo(pointFArr[i18][3].x, pointFArr[i18][3].y);
                }
                stickerRenderState.path.lineTo(pointFArr[i18][3].x, pointFArr[i18][3].y);
                if (pointFArr[i18][0].x == pointFArr[i18][1].x) {
                    stickerRenderState.path.lineTo(pointFArr[i18][0].x, pointFArr[i18][0].y);
                }
                stickerRenderState.path.lineTo(pointFArr[i18][0].x, pointFArr[i18][0].y);
            }
            stickerRenderState.path.lineTo(pointFArr[0][1].x, pointFArr[0][1].y);
            Rect rect = new Rect();
            stickerRenderState.textPaint.getTextBounds(stickerRenderState.lines[0], 0, stickerRenderState.lines[0].length(), rect);
            // i19 is half the widest line. The background rectangle spans the widest line plus
            // paddingX on both sides, from the first box's top to the last box's bottom, placed by
            // alignment; alignments other than 1, 2 and 3 leave bgRect unchanged.
            int i19 = i9 >> 1;
            if (i4 == 1) {
                stickerRenderState.bgRect = new RectF(f3 - stickerRenderState.paddingX, pointFArr[0][0].y, i9 + f3 + stickerRenderState.paddingX, pointFArr[lastIndex][2].y);
            } else if (i4 == 3) {
                stickerRenderState.bgRect = new RectF(f3 - i9 - stickerRenderState.paddingX, pointFArr[0][0].y, stickerRenderState.paddingX + f3, pointFArr[lastIndex][2].y);
            } else if (i4 == 2) {
                float halfMaxWidth = (float) i19;
                stickerRenderState.bgRect = new RectF(f3 - halfMaxWidth - stickerRenderState.paddingX, pointFArr[0][0].y, f3 + halfMaxWidth + stickerRenderState.paddingX, pointFArr[lastIndex][2].y);
            }
            // textBounds is bgRect grown by boundsPadding on each side, and its center is the
            // rotation pivot used below.
            stickerRenderState.textBounds.set(stickerRenderState.bgRect);
            stickerRenderState.textBounds.set(stickerRenderState.textBounds.left - stickerRenderState.boundsPadding, stickerRenderState.textBounds.top - stickerRenderState.boundsPadding, stickerRenderState.textBounds.right + stickerRenderState.boundsPadding, stickerRenderState.textBounds.bottom + stickerRenderState.boundsPadding);
        }

        float f15 = stickerRenderState.x;
        float f16 = stickerRenderState.y;
        float rotateRadians = textStickerItemModel.rotation;
        int i20 = textStickerItemModel.textAlign;
        if (!(stickerRenderState.lines == null || stickerRenderState.lines.length == 0)) {
            Paint.FontMetrics fontMetrics2 = stickerRenderState.textPaint.getFontMetrics();
            float f17 = fontMetrics2.ascent;
            float f18 = fontMetrics2.descent;
            int length2 = stickerRenderState.lines.length;
            // Line k gets its baseline at anchorY + f19 - (n-1-k) line heights + k times paddingY,
            // where f19 is (n-1)/2 line heights minus the descent. For three lines of height 60
            // with descent 14, f19 is 46, so without padding the baselines are anchorY-74,
            // anchorY-14 and anchorY+46.
            float f19 = (((float) (length2 - 1)) * (fontMetrics2.descent - fontMetrics2.ascent)) / 2.0f - f18;
            canvas.save();
            // The text is rotated by the model rotation about the center of the textBounds
            // computed above.
            canvas.rotate(rotateRadians, stickerRenderState.textBounds.centerX(), stickerRenderState.textBounds.centerY());
            for (int i21 = 0; i21 < length2; i21++) {
                float f23 = -(length2 - i21 - 1) * (f18 - f17) + f19;
                String str2 = stickerRenderState.lines[i21];
                int measureWidth2 = TextMeasure.measureWidth(stickerRenderState.textPaint, str2, str2.length());
                // Alignment 2 centers each line on the anchor, 1 starts it at the anchor and 3
                // ends it there; any other value draws no text.
                if (i20 == 2) {
                    StickerRenderState.drawLabel(stickerRenderState, canvas, str2, f15 - measureWidth2 / 2, f23 + f16 + stickerRenderState.paddingY * i21);
                } else if (i20 == 1) {
                    StickerRenderState.drawLabel(stickerRenderState, canvas, str2, f15, f23 + f16 + stickerRenderState.paddingY * i21);
                } else if (i20 == 3) {
                    StickerRenderState.drawLabel(stickerRenderState, canvas, str2, f15 - measureWidth2, f23 + f16 + stickerRenderState.paddingY * i21);
                }
            }
            canvas.restore();
        }
        float rotateRadians2 = textStickerItemModel.rotation;
        // The background is filled only for modes 2 and 3, and only outside mask mode. It is drawn
        // after the text but lands behind it because of DST_OVER, and it uses the same rotation so
        // the outline and text line up.
        boolean z2 = textStickerItemModel.textBgMode == 2 || textStickerItemModel.textBgMode == 3;
        if (!stickerRenderState.maskColorEnabled && z2) {
            canvas.save();
            canvas.rotate(rotateRadians2, stickerRenderState.textBounds.centerX(), stickerRenderState.textBounds.centerY());
            stickerRenderState.fillPaint.setColor(stickerRenderState.fillColor);
            canvas.drawPath(stickerRenderState.path, stickerRenderState.fillPaint);
            canvas.restore();
        }
    }
}
