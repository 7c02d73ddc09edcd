/*
 * Records a feedback flag by storing the integer 1, in the store returned by
 * FeedbackUtils.getKeva(), under the signed-in account's uid, or under "empty_uid" when no uid is
 * available.
 */
package app.feed;

import com.ss.android.ugc.aweme.mini_account_impl.AccountManager;

public final class HasFeedbackMethod extends BaseBridgeMethod2 {
    public final String methodName = "hasFeedback";

    @Override
    public final void handle(MapReader params, MapListener callback, BridgeRuntime x) {
        String uid = AccountManager.getInstance().getUid();
        if (uid == null) {
            uid = "empty_uid";
        }

        FeedbackUtils.getKeva().storeInt(uid, 1);
    }

    @Override
    public final String getName() {
        return this.methodName;
    }
}
