/*
 * When an aid arrives, sets it as the host's tag, marks the pager adapter ready and puts a new
 * empty list under key 9997 in its recycled views.
 */
package app.feed;

import java.util.ArrayList;

public final class TagClearListener implements AidCallback {
    public AbsFeedFragment host;

    public TagClearListener(AbsFeedFragment host) {
        this.host = host;
    }

    @Override
    public final void onAidReady(String aid) {
        host.setTag(aid);

        FeedPagerAdapter adapter = host.feedAdapter;

        adapter.pagerReady = true;
        adapter.recycledViewsByType
                .put(9997, new ArrayList<>());
    }
}
