/*
 * Draws a blurred frame in one color: four filled squares at the corners, then a wide outer
 * rounded outline and a thinner inner one. Sizes come from theme attributes in the constructor and
 * can be replaced by the setters, which trigger a redraw. onDraw sets up one Paint and one RectF,
 * taken from LazyValue holders, again before each shape, so each shape's style, width and blur
 * depend on the order of steps. It assumes those holders return the same instance on every call,
 * because the rect's edges are set through separate getHoverRect() calls before it is drawn.
 */
package app.feed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.zhiliaoapp.musically.tg.R;

public final class HoverIndicatorView extends View {
    /**
     * -1 is the color int 0xFFFFFFFF, opaque white, which is also the fallback when the attribute
     * is missing.
     */
    public int hoverColor = -1;
    /**
     * Side of each corner square; half of it blurs the corners, and it is added to both outlines'
     * corner radii.
     */
    public float hoverRadius;
    public float hoverRange;
    public float strokeWidth;
    /**
     * Pixels taken off the view height to give the bottom edge that all shapes use.
     */
    public float flashBottomMargin;

    /**
     * Its value, read as a Number and cut to an int, is the top edge of the corner squares and of
     * the inner outline.
     */
    public final LazyValue offsetLazy = LazyFactory.lazy(new LazyInitializer(this, 340));
    public final LazyValue rectLazy = LazyFactory.lazy(ConstantArrayLookup.lookup(341));
    public final LazyValue paintLazy = LazyFactory.lazy(ConstantArrayLookup.lookup(340));

    public HoverIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Values are read by position in this array, so index 0 is the color and 1 to 3 are the
        // radius, range and stroke width; dimensions are truncated to whole pixels and default to
        // 0.
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, new int[]{R.attr.awm, R.attr.awn, R.attr.awo, R.attr.awp}, 0, 0);
        hoverColor = typedArray.getColor(0, -1);
        hoverRadius = typedArray.getDimensionPixelOffset(1, 0);
        hoverRange = typedArray.getDimensionPixelOffset(2, 0);
        strokeWidth = typedArray.getDimensionPixelOffset(3, 0);
        typedArray.recycle();
    }

    /**
     * The margin moves the bottom edge used by every shape, so layout is requested as well as a
     * redraw.
     */
    public final void setFlashBottomMargin(float margin) {
        flashBottomMargin = margin;
        requestLayout();
        invalidate();
    }

    /**
     * Unlike setFlashBottomMargin, these setters only post a redraw, which may be done from any
     * thread.
     */
    public final void setHoverColor(int color) {
        hoverColor = color;
        postInvalidate();
    }

    public final void setHoverRadius(float radius) {
        hoverRadius = radius;
        postInvalidate();
    }

    public final void setHoverRange(float range) {
        hoverRange = range;
        postInvalidate();
    }

    private float computeTop(float diameter, float offset) {
        return getHoverOffset() + (diameter / 2) + offset;
    }

    private int getHoverOffset() {
        return ((Number) offsetLazy.getValue()).intValue();
    }

    private float computeRight(float diameter, float offset) {
        return getWidth() - (diameter / 2) - offset;
    }

    private RectF getHoverRect() {
        return (RectF) rectLazy.getValue();
    }

    private float computeBottom(float diameter, float offset) {
        return getBottomEdge() - (diameter / 2) - offset;
    }

    private float getBottomEdge() {
        return getHeight() - flashBottomMargin;
    }

    private Paint getHoverPaint() {
        return (Paint) paintLazy.getValue();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Corner blocks (filled)
        Paint cornerPaint = getHoverPaint();
        cornerPaint.setColor(hoverColor);
        cornerPaint.setStyle(Paint.Style.FILL);
        // Corner blur is half of hoverRadius, for example 10 px for a 20 px radius.
        cornerPaint.setMaskFilter(new BlurMaskFilter(hoverRadius / 2, BlurMaskFilter.Blur.NORMAL));

        // Top-left corner
        canvas.drawRect(0.0f, getHoverOffset(), hoverRadius, getHoverOffset() + hoverRadius, getHoverPaint());
        // Top-right corner
        canvas.drawRect(getWidth() - hoverRadius, getHoverOffset(), getWidth(), getHoverOffset() + hoverRadius, getHoverPaint());
        // Bottom-left corner
        canvas.drawRect(0.0f, getBottomEdge() - hoverRadius, hoverRadius, getBottomEdge(), getHoverPaint());
        // Bottom-right corner
        canvas.drawRect(getWidth() - hoverRadius, getBottomEdge() - hoverRadius, getWidth(), getBottomEdge(), getHoverPaint());
        canvas.save();

        // Outer rounded rect stroke
        Paint outerPaint = getHoverPaint();
        outerPaint.setColor(hoverColor);
        outerPaint.setStrokeWidth(hoverRange);
        outerPaint.setStyle(Paint.Style.STROKE);
        outerPaint.setMaskFilter(new BlurMaskFilter(hoverRange / 4, BlurMaskFilter.Blur.NORMAL));

        // Outer outline edges: with hoverRange 8 and hoverRadius 20, top = hoverOffset - 4 + 10,
        // bottom = bottom edge + 4 - 10, left = -8 and right = width + 8, so it reaches past both
        // sides and sits inside the top and bottom.
        getHoverRect().top = computeTop(hoverRange, -hoverRange / 2) - (hoverRange / 2) + (hoverRadius / 2);
        getHoverRect().left = (-hoverRange / 2) + (hoverRange / 2) - hoverRange;
        getHoverRect().right = computeRight(hoverRange, -hoverRange / 2) + hoverRange;
        getHoverRect().bottom = computeBottom(hoverRange, -hoverRange / 2) + (hoverRange / 2) - (hoverRadius / 2);

        canvas.drawRoundRect(getHoverRect(), hoverRadius + hoverRange, hoverRadius + hoverRange, getHoverPaint());
        canvas.save();

        // Inner rounded rect stroke
        Paint innerPaint = getHoverPaint();
        innerPaint.setColor(hoverColor);
        innerPaint.setStrokeWidth(strokeWidth);
        innerPaint.setStyle(Paint.Style.STROKE);
        innerPaint.setMaskFilter(new BlurMaskFilter(strokeWidth / 2, BlurMaskFilter.Blur.NORMAL));

        // With an offset of minus half the stroke, top, right and bottom land on hoverOffset, the
        // view width and the bottom edge, and left is 0, so the stroke is centered on the edges;
        // for example width 300 and stroke 4 gives right = 300 - 2 + 2 = 300.
        getHoverRect().top = computeTop(strokeWidth, -strokeWidth / 2);
        getHoverRect().left = (-strokeWidth / 2) + (strokeWidth / 2);
        getHoverRect().right = computeRight(strokeWidth, -strokeWidth / 2);
        getHoverRect().bottom = computeBottom(strokeWidth, -strokeWidth / 2);

        canvas.drawRoundRect(getHoverRect(), hoverRadius + strokeWidth, hoverRadius + strokeWidth, getHoverPaint());
        canvas.save();
    }
}
