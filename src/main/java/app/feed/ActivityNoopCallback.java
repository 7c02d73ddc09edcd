package app.feed;

import com.bytedance.hybrid.spark.page.SparkActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The no-op event ActivityListenerRegistry.dispatchActivity(Activity) hands each listener: it
 * does nothing with the listener or the activity.
 */
public final class ActivityNoopCallback implements Function2<ActivityLifecycleHandler, SparkActivity, Unit> {
    @Override
    public final Unit invoke(ActivityLifecycleHandler listener, SparkActivity activity) {
        return Unit.INSTANCE;
    }
}
