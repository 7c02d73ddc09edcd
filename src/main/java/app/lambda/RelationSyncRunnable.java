package app.lambda;

import android.text.TextUtils;

import app.feed.BaseBridgeMethod2;
import app.feed.FollowEventHandler;
import app.feed.MapListener;
import app.feed.MapReader;

import java.util.LinkedHashMap;

/**
 * Bridge work posted to the main thread, chosen by index. 15 (SyncRelationMethod,
 * x.syncRelationAction): a web page changed the relation with a user; the new follow status
 * reaches the follow store, its listeners and the feed lists through
 * FollowEventHandler.applyFollowStatus, as its "follow_profile" event does, then the call is
 * answered. Without a uid or with follow_status -1 nothing is updated and the call fails with
 * code 0.
 */
public final class RelationSyncRunnable implements Runnable {
    public final Object l0;
    public final Object l1;
    public final int index;

    public RelationSyncRunnable(Object l0, Object l1, int index) {
        this.l0 = l0;
        this.l1 = l1;
        this.index = index;
    }

    @Override
    public final void run() {
        if (index != 15) {
            return;
        }
        MapListener callback = (MapListener) l0;
        MapReader params = (MapReader) l1;
        String userId = params != null && params.has("uid") ? params.getString("uid") : null;
        int followStatus = params != null && params.has("follow_status") ? params.getInt("follow_status") : -1;
        if (TextUtils.isEmpty(userId) || followStatus == -1) {
            BaseBridgeMethod2.sendResponse(callback, 0, "invalid params", new LinkedHashMap<>());
            return;
        }
        FollowEventHandler.applyFollowStatus(userId, followStatus);
        BaseBridgeMethod2.sendResult(callback, new LinkedHashMap<>(), "");
    }
}
