/*
 * Process-wide snapshot of four push settings, computed when the class is first used and
 * overwritten by ImPushInitTask. The two stored flags come from the current user's repository with
 * a default of 1, so a missing key reads as enabled.
 */
package app.feed;

import com.ss.android.ugc.aweme.push.interaction.PushService;

public final class PushSettings {
    public static boolean imPushEnabled = InnerPushServiceProxy.INSTANCE.isPushEnabled() ? ProfileServiceProxy.INSTANCE.isFeatureEnabled("in_app_im_push") : KevaRepoCache.instance.getRepo(LoginStateManager.getCurrentUid()).getInt("im_push", 1) == 1;
    public static boolean otherChannelEnabled = KevaRepoCache.instance.getRepo(LoginStateManager.getCurrentUid()).getInt("other_channel", 1) == 1;
    public static boolean imChannelStatus = PushService.createIPushApibyMonsterPlugin(false).getIMChannelStatus();
    public static boolean otherChannelStatus = PushService.createIPushApibyMonsterPlugin(false).getOtherChannelStatus();
}
