package app.feed;

import com.ss.android.ugc.aweme.creativetool.draft.DraftContext;

/** A date section of the draft list (today, last week...): its title and the drafts it takes. */
public abstract class DraftDateGroup {
    public abstract int getTitleRes();

    public abstract boolean matches(DraftContext context);
}
