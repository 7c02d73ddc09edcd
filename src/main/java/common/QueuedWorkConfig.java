package common;

import app.feed.LazyFactory;
import app.feed.LazyValue;

import com.bytedance.ies.abmock.SettingsManager;
import com.bytedance.ies.abmock.settings.SettingsKey;

/**
 * How long the replaced QueuedWork handler sleeps before running queued work, in ms: the
 * "lite_queuedwork_sleep" setting, read once; -1 (unset) means no sleep.
 */
@SettingsKey(L = "lite_queuedwork_sleep")
public final class QueuedWorkConfig {
    public static final LazyValue<Integer> delay =
            LazyFactory.lazy(() -> SettingsManager.getInt("lite_queuedwork_sleep", -1));

    private QueuedWorkConfig() {
    }
}
