/*
 * Handles the close of a recommend popup for a trigger scene: it resets the popup manager's state
 * for that scene or, on a positive close, posts another popup two seconds later.
 */
package app.feed;

import com.ss.android.ugc.aweme.mini_account_impl.AccountManager;

public final class RecommendPopupCloseCallback implements RecommendActionListener {
    public PopupTriggerScene scene;
    public RecommendData data;

    public RecommendPopupCloseCallback(PopupTriggerScene popupScene2, RecommendData recommendData) {
        this.scene = popupScene2;
        this.data = recommendData;
    }

    @Override
    public final void onClose() {
        // For popups shown after the permission prompt, the current uid is marked in shownKeys; a
        // null uid is skipped.
        if (this.data.type == PopupScene.AFTER_PERMISSION_POP_UP) {
            String uid = AccountManager.getInstance().getUid();
            if (uid != null) {
                RecommendPopupManager.shownKeys.put(uid, Boolean.valueOf(true));
            }
        }
        RecommendPopupManager.reset(this.scene);
    }

    @Override
    public final void onCloseWithResult(String str, boolean z) {
        if (z) {
            PopupTriggerScene popupScene2 = this.scene;
            // A shared counter limits follow-ups. Example: with count at 2 a follow-up is posted
            // and count becomes 3, so the next positive close resets the scene instead.
            if (RecommendPopupManager.count >= 3) {
                RecommendPopupManager.reset(popupScene2);
                return;
            }
            RecommendPopupManager.count++;
            MainThreadTaskUtils.postDelayedOnMain(2000L, new InnerPushAction(popupScene2, str, 9));
        } else {
            RecommendPopupManager.reset(this.scene);
        }
    }
}
