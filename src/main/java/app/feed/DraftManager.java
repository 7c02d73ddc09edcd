package app.feed;

import com.ss.android.ugc.aweme.creativetool.draft.DraftContext;

import java.util.ArrayList;

/**
 * Drafts are addressed by string id. Loading returns a task rather than the draft itself, and
 * updating returns a timestamp holder.
 */
public interface DraftManager {
    void addCallback(DraftCallback2 draftCallback);

    void deleteDraft(String str);

    DraftsDescInfo getDraftsDescInfo();

    ArrayList<String> getDraftIds();

    TaskExecutor<DraftContext> loadDraft(String str, boolean z);

    void removeCallback(DraftCallback2 draftCallback);

    void saveDraft(DraftContext draftContext);

    TimestampHolder updateDraft(DraftContext draftContext);
}
