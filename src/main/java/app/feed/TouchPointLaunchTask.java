/*
 * Runs once the touch point config has loaded and starts the touch points one after another. The
 * bubble state flow starts when the home page is not visible and the popup is not matched by the
 * string filter. Then come the pendant, through a background task continued on the UI thread, the
 * first queued bubble, the referral banner's background tasks, the popup check and the rewards top
 * tab. The config is fetched from ConfigAccessor again at each point where it is needed.
 */
package app.feed;

import Y.ACallableS0S1000000_1;
import Y.ACallableS2S0200000_1;
import Y.ACallableS4S0100000_1;

import android.app.Activity;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.specact.TouchPointsManager;

public final class TouchPointLaunchTask implements ConfigLoadCallback {
    public TouchPointsManager manager;

    public TouchPointLaunchTask(TouchPointsManager touchPointsManager) {
        this.manager = touchPointsManager;
    }

    @Override
    public final void onResult() {
        Activity currentActivity = ActivityTracker.instance.getCurrentActivity();
        Aweme currentAweme = AwemeHelper.getCurrentAweme();
        // The bubble flow starts even when no activity is tracked, in which case it receives a
        // null activity.
        if (!TouchPointsManager.isHomePageVisible() && !StringFilterHolder.matches("spec_act_popup")) {
            if (currentActivity != null) {
                currentActivity.isFinishing();
            }
            BubbleStateManager.INSTANCE.start(currentActivity, currentAweme);
        }
        TouchPointsManager touchPointsManager = this.manager;
        // An exception thrown while reading the pendant config or scheduling its tasks is logged,
        // and the remaining steps still run.
        try {
            Pendant pendant = ConfigAccessor.getConfig().result;
            TaskExecutor.execute(new ACallableS4S0100000_1(pendant, 182), ExecutorProvider.getExecutor(), null).continueWith(new ResumeContinuation(touchPointsManager, pendant, 1), TaskExecutor.UI_THREAD_EXECUTOR, null);
        } catch (Exception e) {
            ErrorLogger.log(e.toString());
        }
        BubbleManager bubbleManager = BubbleManager.defaultInstance;
        System.currentTimeMillis();
        // Only the first queued bubble is submitted; any others stay in the queue.
        if (!bubbleManager.queuedBubbles.isEmpty()) {
            bubbleManager.submitBubble(bubbleManager.queuedBubbles.get(0), false);
        }
        System.currentTimeMillis();
        SpecFeedBannerManager bannerManager = SpecFeedBannerManager.instance;
        ReferralFeedBanner banner = ConfigAccessor.getConfig().referralBanner;
        // All banner tasks need a banner. The config is read again before each later task, so a
        // banner that disappears in the meantime skips those tasks.
        if (banner != null) {
            String notificationId = banner.notificationId;
            TaskExecutor.execute(new ACallableS0S1000000_1(notificationId, 28), ExecutorProvider.getExecutor(), null);
            ReferralFeedBanner currentBanner = ConfigAccessor.getConfig().referralBanner;
            if (currentBanner != null) {
                TaskExecutor.execute(new ACallableS2S0200000_1(bannerManager, currentBanner, 83), ExecutorProvider.getExecutor(), null);
            }
            ReferralFeedBanner latestBanner = ConfigAccessor.getConfig().referralBanner;
            if (latestBanner != null) {
                TaskExecutor.execute(new ACallableS2S0200000_1(bannerManager, latestBanner, 81), ExecutorProvider.getExecutor(), null);
            }
        }
        this.manager.checkPopup();
        RewardsEntry rewardsEntry = ConfigAccessor.getConfig().rewardsEntry;
        // The rewards tab is added only when a rewards entry exists. The rewards event is reported
        // only when rewards info is present as well, and it is sent with two empty strings.
        if (rewardsEntry != null) {
            HomePageServiceProxy.INSTANCE.addTopTab("REWARDS", rewardsEntry.schema, rewardsEntry.iconUrl);
            RewardsInfo rewardsInfo = ConfigAccessor.getConfig().rewardsInfo;
            if (rewardsInfo != null) {
                PendantEventReporter.reportRewardsEvent(rewardsInfo, "", "");
            }
        }
    }
}
