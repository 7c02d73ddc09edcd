/*
 * Runnable that sets one activity's window brightness from a current/maximum ratio, raises it to a
 * configured floor, and records the activity's simple class name; any failure ORs 1 into a shared
 * error holder instead of propagating.
 */
package app.feed;

import kotlin.jvm.internal.Ref.FloatRef;

import Y.ACallableS4S0100000_1;

import android.app.Activity;
import android.view.WindowManager;

public final class BrightnessApplier implements Runnable {
    public BrightnessApplier(ACallableS4S0100000_1 activityCallable, FloatRef currentValue, IntHolder maxValue, boolean useBlocklist, IntHolder errorFlag) {
        this.activityCallable = activityCallable;
        this.currentValue = currentValue;
        this.maxValue = maxValue;
        this.useBlocklist = useBlocklist;
        this.errorFlag = errorFlag;
    }

    @Override
    public final void run() {
        try {
            System.currentTimeMillis();
            WindowManager.LayoutParams attributes = ((Activity)activityCallable.l0).getWindow().getAttributes();
            // The float numerator makes this a floating-point division: 102 of 255 gives 0.4, and
            // a max of 0 yields Infinity or NaN rather than an exception.
            float ratio = currentValue.element / maxValue.element;
            float clamped = ratio;
            if(BrightnessActivityConfig.clampToMax() && ratio > 1.0f) {
                clamped = 1.0f;
            }
            float brightness;
            // The floor is getCountB() percent: with 20, a ratio of 0.1 becomes 0.2, unless
            // useBlocklist is set and this activity's simple name is already in the adjusted list,
            // where the ratio stands.
            if(clamped < OfflineModeCountSettingB.getCountB() / 100.0F && (!useBlocklist || !BrightnessActivityConfig.getAdjustedActivities().contains(((Activity)activityCallable.l0).getClass().getSimpleName()))) {
                brightness = OfflineModeCountSettingB.getCountB() / 100.0F;
            } else {
                brightness = clamped;
            }

            attributes.screenBrightness = brightness;
            ((Activity)activityCallable.l0).getWindow().setAttributes(attributes);
            BrightnessManager.brightnessChanged = true;
            // With recording on, each activity class name is added once, so later runs with
            // useBlocklist skip the floor for it.
            if(BrightnessActivityConfig.recordActivities && !BrightnessActivityConfig.getAdjustedActivities().contains(((Activity)activityCallable.l0).getClass().getSimpleName())) {
                BrightnessActivityConfig.getAdjustedActivities().add(((Activity)activityCallable.l0).getClass().getSimpleName());
            }

        } catch (Throwable e) {
            IntHolder flags = errorFlag;
            // OR keeps bits other callers already set in the shared holder.
            flags.element = 1 | flags.element;
        }
    }

    public ACallableS4S0100000_1 activityCallable;
    public FloatRef currentValue;
    public IntHolder maxValue;
    public boolean useBlocklist;
    public IntHolder errorFlag;
}
