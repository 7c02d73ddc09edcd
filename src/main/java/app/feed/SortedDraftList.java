package app.feed;

import com.ss.android.ugc.aweme.creativetool.draft.DraftContext;

import java.util.ArrayList;
import java.util.List;

/**
 * Base class for draft collections with sort-on-insert.
 *
 * @param <Element> The element type used in the adapter
 */
public abstract class SortedDraftList<Element> {

    public final List<DraftContext> drafts;

    public SortedDraftList() {
        drafts = new ArrayList<>();
    }

    /**
     * Insert a draft maintaining descending updateTime order.
     */
    public final void insertSorted(DraftContext draft) {
        int size = drafts.size();
        if (size == 0) {
            drafts.add(draft);
            return;
        }

        // Strict > puts a draft after existing drafts with an equal updateTime. Example: for times
        // [5, 3], inserting 4 goes to index 1, and inserting 3 goes to the end.
        for (int i = 0; i < size; i++) {
            // Insert at first position where draft is newer
            if (draft.draftInfo.updateTime > drafts.get(i).draftInfo.updateTime) {
                drafts.add(i, draft);
                return;
            }
        }
        // If all existing drafts are newer, append at end
        drafts.add(draft);
    }
}
