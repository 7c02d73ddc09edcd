/*
 * Lets callers position the layout horizontally by its start edge. In right-to-left layout, the
 * start x is mirrored against the screen width read once in the constructor; in left-to-right
 * layout, it is plain getX.
 */
package app.feed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class RtlXLinearLayout extends LinearLayout
{
    public int containerWidth;
    
    public RtlXLinearLayout(final Context context, final AttributeSet set) {
        super(context, set);
        this.containerWidth = PreviewHeightCalculator.getScreenWidth(this.getContext());
    }
    
    public final float getStartX() {
        float x;
        if (this.getLayoutDirection() == 1) {
            // Layout direction 1 is RTL. For example, screen width 1080, x 780 and measured width
            // 200 give a start x of 100, and setStartX(100) maps back to 780. Before measurement,
            // the width is 0.
            x = this.containerWidth - super.getX() - this.getMeasuredWidth();
        }
        else {
            x = super.getX();
        }
        return x;
    }
    
    public void setStartX(final float x) {
        if (this.getLayoutDirection() == 1) {
            super.setX(this.containerWidth - x - this.getMeasuredWidth());
        }
        else {
            super.setX(x);
        }
    }
    
    /**
     * setLeftX and getRawX bypass the mirroring.
     */
    public void setLeftX(final float x) {
        super.setX(x);
    }
    
    public final float getRawX() {
        return super.getX();
    }
}
