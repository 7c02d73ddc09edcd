package app.feed;

import com.ss.android.ugc.aweme.creativetool.draft.DraftContext;

import java.util.ArrayList;
import java.util.List;

/** Draft look-ups over the draft database (DraftDbHelper). */
public final class DraftQuery {
    private static final DraftQuery instance = new DraftQuery();

    public static DraftQuery getInstance() {
        return instance;
    }

    public static DraftContext queryDraft(String creationId) {
        return DraftDbHelper.queryDraftById(creationId);
    }

    public static List<DraftContext> queryAll() {
        return DraftDbHelper.queryAllDrafts();
    }

    /** Every saved draft whose creation id is not among creationIds. */
    public final List<DraftContext> queryDrafts(List<String> creationIds) {
        List<DraftContext> drafts = new ArrayList<>();
        for (DraftContext draft : DraftDbHelper.queryAllDrafts()) {
            if (!creationIds.contains(draft.creativeInfo.creationId)) {
                drafts.add(draft);
            }
        }
        return drafts;
    }

    /** How many saved drafts have a creation id not among creationIds. */
    public final int countExcluding(List<String> creationIds) {
        return queryDrafts(creationIds).size();
    }

    public final void deleteDraft(String creationId) {
        DraftDbHelper.INSTANCE.deleteDraft(creationId);
    }

    /** Whether any saved draft uses the music file at musicPath. */
    public final boolean hasDraft(String musicPath) {
        for (DraftContext draft : DraftDbHelper.queryAllDrafts()) {
            if (musicPath.equals(draft.getMusicPath())) {
                return true;
            }
        }
        return false;
    }
}
