/*
 * Picks a scale for a numbered layout choice, and computes the on-screen rectangle that fits a
 * given ratio inside the screen area left after fixed insets, centred across the full width.
 */
package app.feed;

import android.graphics.Rect;

public final class PhotoLayoutHelper {

    /**
     * Index 0 returns the current scale, 1 returns 0.75, 2 returns 1.0, 3 returns 1.3333334, and
     * any other index, including 4, returns the fit scale.
     */
    public static float scaleForIndex(int index) {
        if (index != 0) {
            if (index != 1) {
                if (index != 2) {
                    if (index != 3) {
                        if (index != 4) {
                            return RatioUtils.fitScale;
                        }
                        return RatioUtils.fitScale;
                    }
                    return 1.3333334f;
                }
                return 1.0f;
            }
            return 0.75f;
        }
        return RatioUtils.currentScale;
    }

    // Fits the ratio f into the padded area first, then the ratio inside that box, and centres the result
    public static Rect computeFitRect(float ratio, float f, int width, int height) {
        int containerWidth;
        int containerHeight = height - RatioUtils.topInset - (int) DensityUtils.dpToPx(AppEnvironmentHolder.application, 190.0f);
        containerWidth = width - (int) DensityUtils.dpToPx(AppEnvironmentHolder.application, 32.0f);
        int fitWidth = containerWidth;
        int fitHeight = containerHeight;
        // Example: a 1000x1200 padded area with f 1.0 gives a 1000x1000 box; ratio 0.75 then
        // narrows it to 750x1000.
        if (f > ((float) containerWidth) / ((float) containerHeight)) {
            fitHeight = (int) ((float) fitWidth / f);
        } else {
            fitWidth = (int) ((float) fitHeight * f);
        }
        if (ratio > f) {
            fitHeight = (int) ((float) fitWidth / ratio);
        } else {
            fitWidth = (int) ((float) fitHeight * ratio);
        }
        int left = (width - fitWidth) / 2;
        // Top is centred in the padded height, then shifted down by the top inset and up by
        // offsetYBase.
        int top = ((containerHeight - fitHeight) / 2) + RatioUtils.topInset - RatioUtils.offsetYBase;
        return new Rect(left, top, left + fitWidth, top + fitHeight);
    }
}
