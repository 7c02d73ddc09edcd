package app.feed;

import android.app.Activity;

import kotlin.Unit;

/**
 * The late step of the delayed inflater preload, run 3000 ms after AndInflaterDelayTask: the first
 * layout id set is preloaded into the special activity, and preloadedA lets MainActivity release
 * exactly that set when it is destroyed. Without a special activity nothing is preloaded.
 */
public final class AndInflaterDelayContinuation implements TaskContinuation<Object, Unit> {
    public static final AndInflaterDelayContinuation INSTANCE = new AndInflaterDelayContinuation();

    @Override
    public final Unit then(TaskExecutor<Object> task) {
        Activity specialActivity = ActivityTracker.getSpecialActivity();
        if (specialActivity != null && !ItemFeedPreloader.preloadedA) {
            for (Integer layoutId : IntegerListHolder.getListFirst()) {
                ToolConfigHolder.preloadLayout(specialActivity, layoutId);
            }
            ItemFeedPreloader.preloadedA = true;
        }
        return Unit.INSTANCE;
    }

    private AndInflaterDelayContinuation() {
    }
}
