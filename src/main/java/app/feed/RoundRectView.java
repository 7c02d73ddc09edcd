/*
 * Draws a plus-shaped cross: one bar spans the full width and one spans the full height, both
 * barThickness thick, centred and rounded with cornerRadius. Both sizes come from XML attributes
 * read in the constructor. onMeasure recomputes the two rectangles from the spec sizes, and onDraw
 * paints them with the shared Paint, whose colour setBgColor changes.
 */
package app.feed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.zhiliaoapp.musically.tg.R;

public final class RoundRectView extends View
{
    public final Paint paint;
    public final RectF horizontalRect;
    public final RectF verticalRect;
    public int cornerRadius;
    public int barThickness;
    public int viewWidth;
    public int viewHeight;
    
    public RoundRectView(final Context context, final AttributeSet set) {
        this(context, set, (byte) 0);
    }

    public RoundRectView(final Context context, final AttributeSet set, final byte marker) {
        this(context, set, '\0');
    }

    public RoundRectView(final Context context, final AttributeSet set, final char marker) {
        super(context, set, 0);
        this.paint = new Paint();
        this.horizontalRect = new RectF();
        this.verticalRect = new RectF();
        this.paint.setAntiAlias(true);
        // Without an AttributeSet, cornerRadius and barThickness stay 0, so both rectangles have
        // zero thickness and nothing visible is drawn.
        if (set != null) {
            // Values are looked up by position in this array, not by attribute id, so the indices
            // read below must change if the array is reordered.
            final TypedArray styledAttributes = context.obtainStyledAttributes(set, new int[] { R.attr.amt, R.attr.an1, R.attr.api, R.attr.atj, R.attr.aup, R.attr.aw4, R.attr.axh, R.attr.axi, R.attr.axj, R.attr.axk, R.attr.axm, R.attr.axn, R.attr.axo, R.attr.axp, R.attr.axq, R.attr.axr, R.attr.axs, R.attr.axt, R.attr.ay0, R.attr.ay1, R.attr.ay2, R.attr.ay4, R.attr.ayo, R.attr.b14, R.attr.b1i, R.attr.b2v, R.attr.b39, R.attr.b3a, R.attr.b3m, R.attr.b47, R.attr.b48, R.attr.b5w, R.attr.b6m, R.attr.b6o, R.attr.b6t, R.attr.b6u, R.attr.b9y, R.attr.bav, R.attr.bb1, R.attr.bb7, R.attr.bbd, R.attr.bbh, R.attr.bbv, R.attr.bci, R.attr.bj3, R.attr.bj7 });
            // Index 31 is R.attr.b5w and index 23 is R.attr.b14. Dimensions come back in pixels,
            // the int cast drops the fraction, and an absent attribute gives 0.
            this.cornerRadius = (int)styledAttributes.getDimension(31, 0.0f);
            this.barThickness = (int)styledAttributes.getDimension(23, 0.0f);
            // The TypedArray must be recycled after reading.
            styledAttributes.recycle();
        }
    }
    
    @Override
    public final void onDraw(final Canvas canvas) {
        canvas.drawRoundRect(this.horizontalRect, (float)this.cornerRadius, (float)this.cornerRadius, this.paint);
        canvas.drawRoundRect(this.verticalRect, (float)this.cornerRadius, (float)this.cornerRadius, this.paint);
    }
    
    @Override
    public final void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Uses the sizes from the measure specs, which can differ from the size the view finally
        // gets.
        this.viewWidth = android.view.View.MeasureSpec.getSize(widthMeasureSpec);
        this.viewHeight = android.view.View.MeasureSpec.getSize(heightMeasureSpec);
        // Integer division centres the bars. For width 100, height 60 and thickness 10, the
        // horizontal bar is (0, 25, 100, 35) and the vertical bar is (45, 0, 55, 60); with an odd
        // difference, such as height 61, the halves truncate to 25 and 35.
        this.horizontalRect.set(0.0f, (float)((this.viewHeight - this.barThickness) / 2), (float)this.viewWidth, (float)((this.viewHeight + this.barThickness) / 2));
        this.verticalRect.set((float)((this.viewWidth - this.barThickness) / 2), 0.0f, (float)((this.viewWidth + this.barThickness) / 2), (float)this.viewHeight);
    }
    
    public final void setBgColor(final int color) {
        // Changes only the paint; invalidate requests a redraw in the new colour.
        this.paint.setColor(color);
        try {
            this.invalidate();
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
