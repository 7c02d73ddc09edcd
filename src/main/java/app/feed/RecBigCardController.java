/*
 * Ties a recycler view of recommendation cards to a header view that summarizes users by group
 * key. bindData fills the adapter and header and clears autoShow. bindListeners then attaches the
 * adapter and the scroll, layout and header listeners, which all hold this controller and write
 * into its atBottom and autoShow fields. isVisibleState combines hasData and atBottom to decide
 * whether the header may show.
 */
package app.feed;

import android.content.Context;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class RecBigCardController {

    public final Context context;
    public final CreationRecyclerView recyclerView;
    public final ContactsHeaderView emptyView;
    public final RecCardAdapter adapter;
    /**
     * Starts true. While it is set and data exists, the layout listener shows the header without
     * measuring scroll position. bindData clears it.
     */
    public boolean autoShow;
    public boolean atBottom;
    public int pageCount;
    public boolean hasData;

    public RecBigCardController(CreationRecyclerView creationRecyclerView, ContactsHeaderView emptyStateView) {
        this.recyclerView = creationRecyclerView;
        this.emptyView = emptyStateView;
        Context context = creationRecyclerView.getContext();
        this.context = context;
        this.adapter = new RecCardAdapter(context, (byte) 0);
        this.autoShow = true;
    }

    public final void bindData(
            List<? extends RecFeedItem> pages,
            List<RecUserItem> users,
            List<? extends RecFeedItem> dataList
    ) {
        autoShow = false;

        // With no users, hasData, pageCount and the header keep their earlier values, but the
        // adapter still receives dataList below.
        if (!users.isEmpty()) {
            hasData = true;
            pageCount = pages.size();

            // count users per group key, keeping first-seen order
            Map<String, Integer> iconCount = new LinkedHashMap<>();
            for (RecUserItem user : users) {
                Integer count = iconCount.get(user.groupKey);
                if (count == null) {
                    count = 0;
                }
                iconCount.put(user.groupKey, count + 1);
            }

            // Keys and counts come from the same LinkedHashMap, so the two lists line up by index.
            // Example: group keys a, b, a give [a, b] and [2, 1].
            emptyView.setData(
                    UrlListUtils.toList(iconCount.keySet()),
                    UrlListUtils.toList(iconCount.values())
            );
        }

        adapter.items = dataList;
    }


    public final void updateVisibility(boolean isLoading, boolean isLoadFailed, boolean autoShow) {
        // The autoShow parameter shadows the field, and only the argument is read here.
        boolean visible = !isLoading && !isLoadFailed && !autoShow;
        // 0 and 4 are View.VISIBLE and View.INVISIBLE, so a hidden header still keeps its layout
        // space.
        emptyView.setVisibility(visible && isVisibleState() ? 0 : 4);
    }


    public final boolean isVisibleState() {
        return hasData && atBottom;
    }

    /**
     * Call once after construction. Calling it again would add a second scroll and layout
     * listener.
     */
    public final void bindListeners() {
        recyclerView.createAdapter(adapter);
        recyclerView.addOnScrollListener(new BigCardScrollListener(this));
        recyclerView.addOnLayoutChangeListener(new RecBigCardLayoutListener(this));
        emptyView.listener = new BigCardScrollPositionHandler(this);
    }


}
