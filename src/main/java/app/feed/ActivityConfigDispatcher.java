/*
 * Turns a window-focus flag into a two-argument callback: given a lifecycle handler and a Spark
 * activity, it passes the stored flag to the handler's onWindowFocus. It fits
 * ActivityListenerRegistry.dispatchActivity, which calls it once per registered handler.
 */
package app.feed;

import com.bytedance.hybrid.spark.page.SparkActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Passes the window focus flag to a lifecycle handler */
public final class ActivityConfigDispatcher extends LambdaBase implements Function2<ActivityLifecycleHandler, SparkActivity, Unit> {
    public boolean enabled;
    public ActivityConfigDispatcher(boolean enabled) {
        super(2);
        this.enabled = enabled;
    }

    @Override
    public Unit invoke(ActivityLifecycleHandler handler, SparkActivity activity) {
        handler.onWindowFocus(activity, enabled);
        return Unit.INSTANCE;
    }
}
