/*
 * Builds the task that clears caches before publishing: unless the AB value (default 2) equals
 * CacheClearConfig.OFF, a callable runs on the default executor; otherwise an already completed
 * Unit task is returned.
 */
package app.feed;

import Y.ACallableS4S0100000_1;

import com.ss.android.ugc.aweme.creativetool.publish.PublishContext;

import kotlin.Unit;

public final class PublishPreClearCache {
    public static final TaskExecutor<Unit> createPreClearTask(PublishContext publishContext) {
        ABTestManager.getInstance();
        if (ABTestManager.getIntValue(true, "creative_pre_clear_cache_publish", 2) != CacheClearConfig.OFF) {
            return TaskExecutor.call(new ACallableS4S0100000_1(publishContext, 67), ThreadPools.getDefaultExecutor(), null);
        }
        return TaskExecutor.forResult(Unit.INSTANCE);
    }
}
