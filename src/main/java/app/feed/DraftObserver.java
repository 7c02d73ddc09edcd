package app.feed;

import com.ss.android.ugc.aweme.creativetool.draft.DraftContext;

/** Told when a draft changes and when one is removed. */
public interface DraftObserver {
    void onDraftChanged(DraftContext context);

    void onDraftRemoved(String id);
}
