/*
 * Drives a bottom sheet's show animation from a ValueAnimator's Float values. Values from 0 to 60
 * shrink the layout's top corner radii from radius down to zero, and the first value above 90
 * restarts the sheet's alpha animation from zero progress. Values that are not Floats are ignored.
 */
package app.feed;

import android.animation.ValueAnimator;

public final class BottomSheetCornerRadiusUpdateListener implements ValueAnimator.AnimatorUpdateListener {


    public float radius;
    /**
     * Set on the first value above 90, so the alpha animation starts only once per listener.
     */
    public boolean triggered;
    public RoundCornerFrameLayout update;
    public BottomSheetFragment sheet;

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        Object value = valueAnimator.getAnimatedValue();

        Float it = value instanceof Float ? (Float) value : null;

        if (it != null) {

            if (it >= 0.0F && it <= 60.0F) {
                float anim_value;

                // Linear falloff: a radius of 24 at value 30 gives (60 - 30) * 24 / 60 = 12, and
                // value 60 gives 0. The bottom corners always stay square.
                anim_value = (60 - it) * radius / 60.0F;
                this.update.setRadii(anim_value, anim_value, 0.0F, 0.0F);
            }

            if (it > 90.0F && !this.triggered) {

                triggered = true;

                AnimationController controller = sheet.alphaAnimator;
                if (controller != null) {

                    NumberUtil progress = controller.progress;
                    progress.value = 0;
                    controller.setActive(true);
                    controller.run();
                }
            }
        }
    }


    public BottomSheetCornerRadiusUpdateListener(BottomSheetFragment sheet, float radius, RoundCornerFrameLayout update) {
        this.sheet = sheet;
        this.radius = radius;
        this.update = update;

    }


}
