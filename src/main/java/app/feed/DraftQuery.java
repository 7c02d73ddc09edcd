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

    /**
     * The drafts whose creation id is not among creationIds, in the shape of
     * DraftDbHelper.queryDraftsDescInfo: their cover (the first one's, "" when none) and count,
     * and their creation ids.
     */
    public final kotlin.Pair<DraftsDescInfo, List<String>> queryNotIn(List<String> creationIds) {
        List<DraftContext> drafts = queryDrafts(creationIds);
        List<String> ids = new ArrayList<>();
        for (DraftContext draft : drafts) {
            ids.add(draft.creativeInfo.creationId);
        }
        String mediaPath = "";
        if (!drafts.isEmpty() && drafts.get(0).coverInfo != null && drafts.get(0).coverInfo.mediaPath != null) {
            mediaPath = drafts.get(0).coverInfo.mediaPath;
        }
        if (mediaPath.length() != 0) {
            mediaPath = PathPrefixProvider.parseUri(mediaPath).toString();
        }
        return new kotlin.Pair<>(new DraftsDescInfo(mediaPath, drafts.size()), ids);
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
