package app.feed;

import com.ss.android.ugc.aweme.creativetool.draft.DraftContext;

import java.util.ArrayList;
import java.util.List;

/**
 * Base class for draft matching strategies.
 */
public abstract class DraftMatcher {

    /**
     * The reference is final, but the list is mutable and starts empty.
     */
    public final List<MusicModel> filters;

    public DraftMatcher() {
        this.filters = new ArrayList<>();
    }

    /**
     * @return category identifier of this matcher
     */
    public abstract int getCategory();

    /**
     * @param draft the draft to test
     * @return true if the draft matches
     */
    public abstract boolean matches(DraftContext draft);
}
