package app.tasks;

import app.feed.FeedDetailFragment;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.Collections;

/**
 * Work over a captured item and its page, chosen by index. 55 is the anchor task of a detail page
 * (anchor aggregate experiment): the page's anchor bar is filled from the item now shown.
 */
public final class AwemeTaskRunnable implements Runnable {
    public final Aweme aweme;
    public final Object owner;
    public final int index;

    public AwemeTaskRunnable(Aweme aweme, Object owner, int index) {
        this.aweme = aweme;
        this.owner = owner;
        this.index = index;
    }

    @Override
    public void run() {
        switch (index) {
            case 55: {
                FeedDetailFragment fragment = (FeedDetailFragment) owner;
                if (fragment.getActivity() == null) {
                    return;
                }
                fragment.updateAnchorCard(Collections.singletonList(aweme));
                return;
            }
            default:
                return;
        }
    }
}
