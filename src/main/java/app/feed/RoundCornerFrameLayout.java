/*
 * A FrameLayout that clips itself and its children to a rounded rectangle and can stroke a solid
 * or dashed border along that edge. The constructor reads the radii and border style from
 * attributes and picks a ClipShape: outline clipping when all four corners are equal, canvas path
 * clipping otherwise. draw and dispatchDraw both apply that shape's clip, and dispatchDraw strokes
 * the border after the children so it sits on top.
 */
package app.feed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.zhiliaoapp.musically.tg.R;

/**
 * 圆角布局
 */
public final class RoundCornerFrameLayout extends FrameLayout {
    /**
     * Set by the constructor through setRadius or setRadii, and replaced on each later call.
     */
    public ClipShape shape;
    public Paint borderPaint;
    public boolean hasBorder;//border
    public boolean clipEnabled = true;//为 false 时不绘制边框

    public RoundCornerFrameLayout(final Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        // Values are read by position in this array: 0 default radius, 2 top-left, 1 bottom-left,
        // 4 top-right, 3 bottom-right, 5 border colour, 8 stroke width, 7 dash length, 6 dash gap.
        final TypedArray a = context.obtainStyledAttributes(attrs,
                new int[]{R.attr.arb, R.attr.arc, R.attr.ard, R.attr.are, R.attr.arf, R.attr.b4r, R.attr.b4s,
                        R.attr.b4t, R.attr.b4u}, 0, 0);
        //圆角
        final float borderDefaultDegree = a.getDimension(0, 0);
        final float arcBorderTopLeftDegrees = a.getDimension(2, borderDefaultDegree);
        final float arcBorderBottomLeftDegrees = a.getDimension(1, borderDefaultDegree);
        final float arcBorderTopRightDegrees = a.getDimension(4, borderDefaultDegree);
        final float arcBorderBottomRightDegrees = a.getDimension(3, borderDefaultDegree);

        //border
        final int borderColor = a.getColor(5, 0xFF000000);
        final int borderPadding = a.getDimensionPixelOffset(8, 0);
        //dash
        final int dashWidth = a.getDimensionPixelOffset(7, 0);
        final int dashGap = a.getDimensionPixelOffset(6, 0);

        // Equal corners use outline clipping. Example: 8, 8, 8, 8 goes to setRadius(8), while 8,
        // 8, 0, 0 goes to setRadii with a path clip.
        if (arcBorderTopLeftDegrees == arcBorderTopRightDegrees && arcBorderTopLeftDegrees == arcBorderBottomLeftDegrees && arcBorderBottomLeftDegrees == arcBorderBottomRightDegrees) {
            setRadius(arcBorderTopLeftDegrees);
        } else {
            setRadii(arcBorderTopLeftDegrees, arcBorderTopRightDegrees, arcBorderBottomLeftDegrees, arcBorderBottomRightDegrees);
        }

        final Paint newPaint = new Paint();
        newPaint.setAntiAlias(true);
        newPaint.setColor(borderColor);
        newPaint.setStyle(Paint.Style.STROKE);
        // A dash is applied only when both its length and its gap are non-zero.
        if (dashWidth != 0 && dashGap != 0) {
            final float[] dash = new float[]{dashWidth, dashGap};
            newPaint.setPathEffect(new DashPathEffect(dash, 0));
        }
        newPaint.setStrokeWidth(borderPadding);
        borderPaint = newPaint;

        // The border is drawn only with a non-transparent colour and a non-zero stroke width.
        // Example: 0x00FF0000 has alpha 0, so no border.
        hasBorder = (borderColor & 0xFF000000) != 0 && borderPadding != 0;

        invalidateSafely(this);
        a.recycle();
    }

    /**
     * Fills all eight x,y slots with one radius, which is the single value RoundRectOutline reads.
     */
    public final void setRadius(float radius) {
        shape = new OutlineClip(this);
        if (shape != null) {
            shape.setRadii(new float[]{radius, radius, radius, radius, radius, radius, radius, radius});
        }
        invalidateSafely(this);
    }

    // l, t, r, b 依次为左上、右上、左下、右下的圆角半径
    public final void setRadii(float l, float t, float r, float b) {
        // Path radii go as x,y pairs for top-left, top-right, bottom-right and bottom-left, so LTR
        // gives {l,l,t,t,b,b,r,r}. RTL swaps the left and right corners: top-left gets t and
        // bottom-right gets r.
        float[] radii;
        final boolean rtl = DeviceUtil.isLayoutRtl(getContext());
        if (rtl) {
            radii = new float[]{t, t, l, l, r, r, b, b};
        } else {
            radii = new float[]{l, l, t, t, b, b, r, r};
        }

        shape = new PathClip(this);
        if (shape != null) shape.setRadii(radii);
        invalidateSafely(this);
    }

    @Override
    public final void dispatchDraw(final Canvas canvas) {
        if (shape != null) {
            shape.clip(canvas);
        }
        super.dispatchDraw(canvas);

        if (!hasBorder || !clipEnabled) return;
        if (shape != null) {
            final Paint newPaint = borderPaint;
            if (newPaint == null) return;
            // The border path is rebuilt from the current size on every draw. Paint strokes centre
            // on the path, which lies on the clip edge, so roughly half the stroke width shows
            // inside the view.
            shape.bounds.set(0, 0, shape.owner.getWidth(), shape.owner.getHeight());
            shape.path.reset();
            shape.path.addRoundRect(shape.bounds, shape.radii, Path.Direction.CW);
            canvas.drawPath(shape.path, newPaint);
        }
    }

    @Override
    public final void draw(final Canvas canvas) {
        // draw clips before the background is drawn, so the background is rounded too.
        if (shape != null) {
            shape.clip(canvas);
        }
        super.draw(canvas);
    }

    /**
     * Any exception from invalidate is printed and swallowed.
     */
    public static void invalidateSafely(RoundCornerFrameLayout v) {
        try {
            v.invalidate();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
