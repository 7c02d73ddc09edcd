/*
 * Sends pendant state requests and loads touch points: each static helper builds one request and
 * fires execute3, while requestTouchPoints runs a loader on the background pool and resumes the
 * callback on the continuation executor.
 */
package app.feed;

import Y.ACallableS4S0100000_1;

import java.util.List;

public final class PendantManager {
    /**
     * Built on first access in synchronized lazy mode, so concurrent callers share one manager.
     */
    public static final LazyFactoryValue instance = LazyFactory.lazy(LazyMode.SYNCHRONIZED, IndexedLazyValueTable.get$arr$(80));
    public List<TouchPoint> touchPoints;
    public int status;

    public static void showBubble(BubbleInfo bubbleInfo, String url, String eventHasher) {
        new BubbleStateRequest(bubbleInfo, url, eventHasher).execute3();
    }

    public static void showDialog(ReferralFeedBanner referralFeedBanner, String url) {
        new BannerStateRequest(referralFeedBanner, url).execute3();
    }

    public static void showToast(String param) {
        new PendantStateRequest(param).execute3();
    }

    // Loads the touch points in the background, then hands the result to the callback.
    public final void requestTouchPoints(TouchPointsPendantCallback touchCallback3) {
        // Any status above 2 skips loading and never calls touchCallback3, so callers must not
        // wait on it then.
        int status = this.status;
        if (status > 2) {
            return;
        }

        TaskExecutor.call(new ACallableS4S0100000_1(this, 186), ThreadPools.backgroundExecutor(), null)
                .continueWith(new ResumeContinuation(this, touchCallback3, 2), TaskExecutor.continuationExecutor, null);
    }
}
