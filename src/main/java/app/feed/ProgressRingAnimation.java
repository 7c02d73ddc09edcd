/*
 * Drives a spinner ring frame by frame. For each interpolated time f it updates the trims and
 * rotation in ProgressRingState, each setter triggering an invalidate, and the drawable's own
 * rotation. Every frame starts from the values storePrevious saved at the last repeat. While the
 * drawable is finishing, the trims move toward a closing position. Otherwise the end trim moves in
 * the first half of the cycle and the start trim in the second half, while rotation creeps
 * forward.
 */
package app.feed;

import android.view.animation.Animation;
import android.view.animation.Transformation;

public final class ProgressRingAnimation extends Animation {
    public SpinnerDrawable drawable;
    public ProgressRingState state;

    public ProgressRingAnimation(SpinnerDrawable spinnerDrawable, ProgressRingState progressRingState) {
        super();
        drawable = spinnerDrawable;
        state = progressRingState;
    }

    @Override
    public final void applyTransformation(float f, Transformation transformation) {
        final boolean shouldRestart = drawable.finishing;
        if (shouldRestart) {
            final ProgressRingState localState = state;
            SpinnerDrawable.interpolateArrowColor(f, localState);

            // The target rotation is floor(previousRotation / 0.8) + 1. For example,
            // previousRotation 1.0 gives floor(1.25) + 1 = 2.0, so at f 0.5 the rotation set below
            // is 1.5.
            final float triggerStart = (float) (Math.floor(localState.previousRotation / 0.8f) + 1.0);
            final float calculatedRotation = SpinnerDrawable.calculateRingRotation(localState);

            final float endTrim = localState.previousEndTrim;
            final float startTrimPrevious = localState.previousStartTrim;
            final float landingEnd = endTrim  - calculatedRotation;
            // At f 0 the end trim equals previousStartTrim, and at f 1 it reaches previousEndTrim
            // minus calculateRingRotation's result. The start trim is held at previousEndTrim
            // throughout.
            final float startTrim = startTrimPrevious + (landingEnd - startTrimPrevious) * f;

            localState.setEndTrim(startTrim);
            localState.setStartTrim(endTrim);

            final float rotationPrevious = localState.previousRotation;
            final float triggerLength = (triggerStart - rotationPrevious) * f;
            final float rotation = rotationPrevious + triggerLength;

            localState.setRotation(rotation);
        } else {
            final float calculatedRotation = SpinnerDrawable.calculateRingRotation(state);
            final ProgressRingState localState = state;
            final float localPreviousEndTrim = localState.previousEndTrim;
            final ProgressRingState localState2 = state;
            final float localPreviousStartTrim = localState2.previousStartTrim;
            final ProgressRingState localState3 = state;
            final float localPreviousRotation = localState3.previousRotation;

            SpinnerDrawable.interpolateArrowColor(f, localState3);

            float startTrim;
            float endTrim;
            // The span is 0.8 minus calculatedRotation, scaled by END_INTERPOLATOR over each half
            // of f. For example, with calculatedRotation 0.1 and a curve that returned its input,
            // f 0.25 gives an end trim of previousStartTrim + 0.5 × 0.7 = previousStartTrim +
            // 0.35.
            if (f <= 0.5f) {
                startTrim = SpinnerDrawable.END_INTERPOLATOR.getInterpolation(f / 0.5f);
                endTrim = 0.8f - calculatedRotation;
                startTrim *= endTrim;
                endTrim = localPreviousStartTrim + startTrim;
                state.setEndTrim(endTrim);

            }

            if (f > 0.5f) {
                startTrim = SpinnerDrawable.END_INTERPOLATOR.getInterpolation((f - 0.5f) / 0.5f);
                endTrim = 0.8f - calculatedRotation;
                startTrim *= endTrim;
                endTrim = localPreviousEndTrim + startTrim;
                state.setStartTrim(endTrim);
            }

            // Adds a quarter of f to previousRotation, so one full cycle moves the ring rotation
            // by 0.25.
            startTrim = f * 0.25f;
            endTrim = localPreviousRotation + startTrim;
            state.setRotation(endTrim);

            // accumulatedRotation counts 0 to 4, so the base angle is accumulatedRotation x 216 and
            // each cycle adds 216 more. Five cycles make 1080 degrees with no jump between cycles.
            float arrowRotation = drawable.accumulatedRotation / 5.0f * 1080.0f;
            arrowRotation += f * 216.0f;
            drawable.setRotation(arrowRotation);
        }
    }
}
