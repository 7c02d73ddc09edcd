/*
 * Callback for a changed draft, given its context, or a deleted draft, given a string.
 */
package app.feed;

import com.ss.android.ugc.aweme.creativetool.draft.DraftContext;

public interface DraftChangeCallback {
    void onDraftChanged(DraftContext draftContext);

    void onDraftDeleted(String str);
}
