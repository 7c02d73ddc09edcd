/*
 * IconView whose horizontal position is exposed both as the raw left X and as a start X mirrored
 * in right-to-left layouts.
 */
package app.feed;

import android.content.Context;

public final class PositionalView extends IconView {

    /**
     * Read once when the view is built, so the mirroring keeps using that width for the view's
     * lifetime.
     */
    public int screenWidth = PreviewHeightCalculator.getScreenWidth(getContext());

    public final float getLeftX() {
        return super.getX();
    }

    public final float getStartX() {
        float x;
        // Layout direction 1 is right-to-left: a 1080 screen, x of 100 and width of 200 give a
        // start of 780.
        if (getLayoutDirection() == 1) {
            x = (float) screenWidth;
            x -= super.getX();
            int measuredWidth = getMeasuredWidth();
            x -= (float) measuredWidth;
        } else {
            x = super.getX();
        }
        return x;
    }

    public final void setLeftX(float value) {
        super.setX(value);
    }

    public final void setStartX(float value) {
        float f;
        if (getLayoutDirection() == 1) {
            f = (float) screenWidth;
            f -= value;
            int measuredWidth = getMeasuredWidth();
            f -= (float) measuredWidth;
        } else {
            f = value;
        }
        super.setX(f);
    }

    public PositionalView(Context context) {
        super(context);
    }
}
