/*
 * Base for path drawables whose color can follow view state: drawShape scales by the intrinsic
 * size, then takes the color from tintList when one is set, else keeps the paint's own color.
 */
package app.feed;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Rect;

public abstract class TintablePathDrawable extends PathDrawable {
    public Rect insets = new Rect();
    public ColorStateList tintList;

    @Override
    public final void drawShape(Canvas canvas) {
        drawScaledXY(canvas, getIntrinsicWidth(), getIntrinsicHeight());
        if (this.tintList != null) {
            // A state with no match gets color 0, fully transparent.
            int colorForState = this.tintList.getColorForState(getState(), 0);
            this.paint.setColor(colorForState);
        }
        canvas.drawPath(this.pathBuilder.path, this.paint);
    }

    // Bounds always come from the insets; the passed values are ignored.
    @Override
    public void setBounds(int i, int i2, int i3, int i4) {
        super.setBounds(this.insets.left, this.insets.top, this.insets.right, this.insets.bottom);
    }

    @Override
    public boolean isStateful() {
        // Without a tint list the drawable ignores state changes entirely.
        return this.tintList != null;
    }

    @Override
    public boolean onStateChange(int[] iArr) {
        return this.tintList != null;
    }
}
