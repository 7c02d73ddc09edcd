package app.feed;

import com.ss.android.ugc.aweme.creativetool.draft.DraftContext;

/** Told when a draft is saved or updated, and when one is deleted. */
public interface DraftListener {
    void onDraftUpdate(DraftContext draftContext);

    void onDraftDelete(String creationId);
}
