/*
 * Swipe header view that turns the swipe offset into a circular progress indicator and gives one
 * haptic tick when the swipe crosses minus 44 dp. The vibrating flag, set through setLocked,
 * freezes indicator updates and ticks. The view's visibility is mirrored to the indicator.
 */
package app.feed;

import android.content.Context;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.view.View;
import android.widget.FrameLayout;

public final class VibrateSwipeView extends FrameLayout implements SwipeCallback {

    @Override
    public int getOffsetRange() {
        // The swipe range is 44 dp converted to pixels.
        return BoxedDpConverter.toPx(ValueWrapper.toFloat(44));
    }

    @Override
    public void onSwipe(int offset, int delta, boolean fling) {
        if (!vibrating) {
            // The offset is divided by the unconverted 44, not by its pixel size. Offset -66 gives
            // progress -1.5, step -1, fraction 0.5, and odd is true because (-1 & 1) is 1.
            progress = offset / ValueWrapper.toFloat(44);
            int step = (int) progress;
            float fraction = Math.abs(progress - step);
            // On every other whole step, reversed is set, so the arc is drawn the other way.
            boolean odd = (step & 1) == 1;
            // The indicator is prepared once, on first use.
            if (!indicator.prepared) {
                indicator.prepare();
            }
            indicator.progress = fraction;
            indicator.refreshing = false;
            indicator.completed = false;
            indicator.reversed = odd;
            indicator.postInvalidate();
            // Comparing with the previous offset catches a jump past the point in one call. For
            // example, with lastOffset -40, offset -200 and a point of -132, min is -200 and max
            // is -40, so the tick fires.
            int min = Math.min(offset, lastOffset);
            int max = Math.max(offset, lastOffset);
            // Haptic tick when the swipe crosses the trigger distance.
            int point = -BoxedDpConverter.toPx(ValueWrapper.toFloat(44));
            // Fling movement never vibrates.
            if (min <= point && max >= point && !fling) {
                try {
                    // On API 29 and above, predefined effect 0, EFFECT_CLICK, is used. Older
                    // versions vibrate for 85 ms. Any exception is swallowed so the swipe
                    // continues.
                    if (Build.VERSION.SDK_INT >= 29) {
                        VibrationEffect effect = VibrationEffect.createPredefined(0);
                        getVibrator().vibrate(effect);
                    } else {
                        getVibrator().vibrate(85);
                    }
                } catch (Exception ignored) {
                }
            }
        }
        // This is updated even while locked, so after unlocking the crossing check starts from the
        // current offset.
        lastOffset = offset;
    }

    @Override
    public void setLocked(boolean locked) {
        // While locked, onSwipe stops moving the indicator and stops vibrating, and the indicator
        // stays shown.
        vibrating = locked;
        if (locked) {
            indicator.show();
        } else {
            indicator.hide();
        }
    }

    @Override
    public void setSwipeVisible(boolean visible) {
        // true makes this view INVISIBLE and hides the indicator. false makes it VISIBLE and shows
        // the indicator again only while locked.
        if (visible) {
            setVisibility(View.INVISIBLE);
            indicator.hide();
        } else {
            setVisibility(View.VISIBLE);
            if (vibrating) {
                indicator.show();
            }
        }
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // Keeps the indicator's visibility the same as this view's.
        indicator.setVisibility(visibility);
    }

    public int lastOffset;
    public float progress;
    public boolean vibrating;

    public final CircularProgressLoadingView indicator;
    public final LazyFactoryValue vibratorLazy;

    private Vibrator getVibrator() {
        return (Vibrator) vibratorLazy.getValue();
    }

    public VibrateSwipeView(Context context) {
        super(context, null, 0);
        indicator = new CircularProgressLoadingView(context, null, (byte) 0);
        // The vibrator is created lazily from context through IndexedFunction kind 31 on the first
        // tick.
        vibratorLazy = LazyFactory.create(new IndexedFunction(context, 31));
        int size = BoxedDpConverter.toPx(ValueWrapper.toFloat(36));
        int size2 = BoxedDpConverter.toPx(ValueWrapper.toFloat(36));
        // The indicator is a 36 dp square, centred by gravity 17, Gravity.CENTER.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(size, size2, 17);
        addView(indicator, params);
    }
}
