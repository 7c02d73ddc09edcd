/*
 * Interpolates each element of two int arrays linearly for an animator, truncating toward zero;
 * for example, {100, 200} to {300, 400} at 0.5 gives {200, 300}.
 */
package app.feed;

import android.animation.TypeEvaluator;

public final class VerifyWebViewSizeEvaluator implements TypeEvaluator<int[]> {
    @Override
    public final int[] evaluate(float fraction, int[] startValue, int[] endValue) {
        int[] eval = new int[startValue.length];
        for (int i = 0; i < eval.length; i++) {
            eval[i] = (int) (startValue[i] + (endValue[i] - startValue[i]) * fraction);
        }
        return eval;
    }
}
