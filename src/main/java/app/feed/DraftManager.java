package app.feed;

import com.ss.android.ugc.aweme.creativetool.draft.DraftContext;

import java.util.ArrayList;

/**
 * Drafts are addressed by string id. Deleting returns a task rather than the draft itself, and
 * saving returns a timestamp holder.
 */
public interface DraftManager {
    ArrayList<String> getDraftIds();

    // The task of deleteDraft is what the delete buttons of the draft list wait on.
    TaskExecutor<DraftContext> deleteDraft(String creationId, boolean deleteFile);

    DraftsDescInfo queryDraftDescInfo();

    void addListener(DraftListener listener);

    void removeListener(DraftListener listener);

    void notifyDraftUpdate(DraftContext context);

    void notifyDraftDelete(String creationId);

    TimestampHolder saveDraft(DraftContext context);

    /** Deletes the draft with its files; an empty id deletes nothing (see deleteDraft). */
    default void clearDraft(String creationId) {
        deleteDraft(creationId, true);
    }

    /** Drops the name from the cached draft file-name list (AppServices.cachedList), when it is set. */
    default void removeCache(String cacheKey) {
        LazyValue<ArrayList<String>> cache = AppServices.cachedList;
        if (cache != null) {
            ArrayList<String> cachedIds = cache.getValue();
            if (cachedIds != null) {
                cachedIds.remove(cacheKey);
            }
        }
    }
}
