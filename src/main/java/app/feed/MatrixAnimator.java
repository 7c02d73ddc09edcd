/*
 * Animates the owner's drawMatrix from one matrix to another over 200 ms, blending all nine values
 * linearly and redrawing on each frame.
 */
package app.feed;

import android.animation.ValueAnimator;
import android.graphics.Matrix;

import java.util.Objects;

public final class MatrixAnimator extends ValueAnimator implements ValueAnimator.AnimatorUpdateListener {
    public ZoomableImageView owner;
    public final float[] startValues;
    public final float[] endValues;
    public final float[] currentValues;

    public MatrixAnimator(ZoomableImageView owner,Matrix start,Matrix end,byte marker) {
        super();
        this.startValues = new float[9];
        this.endValues = new float[9];
        this.currentValues = new float[9];
        this.owner = owner;
        setFloatValues(0f,1f);
        setDuration(200L);
        addUpdateListener(this);
        // The values are copied here, so callers may reuse or release both matrices right after
        // construction.
        start.getValues(startValues);
        end.getValues(endValues);
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        Object value = animation.getAnimatedValue();
        float alpha = ((Float)Objects.requireNonNull(value,"")).floatValue();
        for(int i = 0; i < 9; i++) {
            // With alpha 0.5, an entry of 1 going to 3 becomes 2.
            currentValues[i] = startValues[i] + (endValues[i] - startValues[i]) * alpha;
        }
        owner.drawMatrix.setValues(currentValues);
        try {
            // A failing redraw is logged, and the animation keeps running.
            owner.invalidate();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
