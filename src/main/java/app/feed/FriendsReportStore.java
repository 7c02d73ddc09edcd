/*
 * RelationSyncCallback backed by the shared RecUserReportQueue. Each id is queued as a pending
 * report with its card type. The queue's pending-id string serves as the sync key. When a sync
 * starts, that string is written under "to_report_rec_user_ids" in the "rec_user" Keva repo.
 */
package app.feed;

import com.bytedance.keva.KevaImpl;

import java.util.List;

public final class FriendsReportStore implements RelationSyncCallback {
    public RecUserReportQueue store = RecUserReportHolder.reporter;

    @Override
    public final String getSyncKey() {
        return store.buildPendingIds();
    }

    @Override
    public final void onIdsReady(int cardType, List<String> ids) {
        for (String id : ids) {
            // Ids are queued one by one in list order; duplicates are passed to the queue as they
            // come.
            store.addPendingReport(cardType, id);
        }
    }

    @Override
    public final void onSyncStart() {
        RecUserReportQueue queue = this.store;
        KevaImpl.getRepo("rec_user", 0).storeString("to_report_rec_user_ids", queue.buildPendingIds());
    }

    @Override
    public final void onSyncEnd() {
        this.store.clearPending();
    }
}
