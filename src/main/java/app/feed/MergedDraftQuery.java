package app.feed;

import com.ss.android.ugc.aweme.creativetool.draft.DraftContext;

import java.util.ArrayList;
import java.util.List;

/**
 * High-level draft query that merges the results of DraftDbHelper and DraftQuery.
 */
public final class MergedDraftQuery {

    /**
     * Single-draft query: tries DraftDbHelper first, falls back to DraftQuery.
     */
    public static DraftContext queryDraft(String draftId) {
        // A database hit wins, and DraftQuery is consulted only when it returns null.
        DraftContext draftContext = DraftDbHelper.queryDraftById(draftId);
        return (draftContext != null) ? draftContext : DraftQuery.getInstance().queryDraft(draftId);
    }

    /**
     * All-drafts query: DraftDbHelper + DraftQuery merged.
     *
     * On failure the error is logged and the list collected so far is returned.
     */
    public static List<DraftContext> queryAllDrafts() {
        ArrayList drafts = new ArrayList();
        try {
            // Get drafts from the database helper
            List<DraftContext> sqliteDrafts =
                    DraftDbHelper.queryAllDrafts();

            // Get creation IDs of those drafts
            ArrayList creationIds = new ArrayList(CollectionSizeHintUtils.collectionSizeOrDefault(sqliteDrafts, 10));
            // sqliteDrafts must be non-null, and so must each draft's creativeInfo.
            for (DraftContext draft : sqliteDrafts) {
                creationIds.add(draft.creativeInfo.creationId);
            }

            // Get the other drafts, passing the creation IDs already found
            List<DraftContext> jsonDrafts = DraftQuery.getInstance().queryDrafts(creationIds);

            // Merge results
            drafts.addAll(sqliteDrafts);
            drafts.addAll(jsonDrafts);
        } catch (Throwable error) {
            // Throwable also catches Errors, which are logged here and not rethrown.
            CreativeToolLog.error("queryAllDraftList failed, err:" + error.getMessage());
            CreativeToolLog.error(error);
        }
        return drafts;
    }
}
