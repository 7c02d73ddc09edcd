/*
 * Callable that reloads the four cached values in PushSettings from the push service and from the
 * current user's repository. It then schedules a continuation after the stored delay and returns
 * the resulting task.
 */
package app.feed;

import com.ss.android.ugc.aweme.push.interaction.PushService;

import java.util.concurrent.Callable;

public final class ImPushInitTask<V> implements Callable {
    public long delay;
    public final boolean enabled;

    public ImPushInitTask(long delay, boolean enabled) {
        this.delay = delay;
        this.enabled = enabled;
    }

    @Override
    public final Object call() {
        boolean z;
        // When the push service reports enabled, the in_app_im_push feature decides. Otherwise the
        // stored im_push value does, and a missing key reads as 1, which counts as enabled.
        PushSettings.imPushEnabled = InnerPushServiceProxy.INSTANCE.isPushEnabled() ? ProfileServiceProxy.INSTANCE.isFeatureEnabled("in_app_im_push") : KevaRepoCache.instance.getRepo(LoginStateManager.getCurrentUid()).getInt("im_push", 1) == 1;
        PushSettings.imChannelStatus = PushService.createIPushApibyMonsterPlugin(false).getIMChannelStatus();
        if (KevaRepoCache.instance.getRepo(LoginStateManager.getCurrentUid()).getInt("other_channel", 1) == 1) {
            z = true;
        } else {
            z = false;
        }
        PushSettings.otherChannelEnabled = z;
        PushSettings.otherChannelStatus = PushService.createIPushApibyMonsterPlugin(false).getOtherChannelStatus();
        // The delay field is read here, so a value assigned to it before call runs is the one
        // used.
        return TaskExecutor.schedule(this.delay).continueWith(new TaskContinuationDispatcher(this, 60));
    }
}
