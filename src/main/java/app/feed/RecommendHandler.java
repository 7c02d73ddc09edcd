/*
 * Main-looper Handler that hands PendingRecommendMsg payloads back to its RecommendRequestHelper,
 * so pending requests are rescheduled on the main thread.
 */
package app.feed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public final class RecommendHandler extends Handler {
    public RecommendRequestHelper owner;

    public RecommendHandler(RecommendRequestHelper recommendRequestHelper, Looper mainLooper) {
        super(mainLooper);
        owner = recommendRequestHelper;
    }

    public final void handleMessage(Message msg) {
        // The base call runs first; the Handler base class does nothing here, so any message is
        // then checked for a pending payload.
        super.handleMessage(msg);
        Object obj = msg.obj;
        // Any other payload, including null, is turned into null and ignored instead of failing
        // the cast.
        if (!(obj instanceof PendingRecommendMsg)) {
            obj = null;
        }
        PendingRecommendMsg pendingRecommendMsg = (PendingRecommendMsg) obj;
        if (pendingRecommendMsg != null) {
            owner.handlePending(pendingRecommendMsg);
        }
    }
}
