package Y;

import app.feed.DraftItem;
import app.feed.DraftItemEvent;
import app.feed.DraftListFragment;
import app.feed.MergedDraftQuery;

import com.ss.android.ugc.aweme.creativetool.draft.DraftContext;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Draft-list work handed to an executor, chosen by index. 7 loads every stored draft except those
 * whose creation is being published, as unchecked, deletable rows of the list.
 */
public final class PublishDraftCallable implements Callable<List<DraftItem>> {
    public final DraftListFragment fragment;
    public final List<String> publishingIds;
    public final int index;

    public PublishDraftCallable(DraftListFragment fragment, List<String> publishingIds, int index) {
        this.fragment = fragment;
        this.publishingIds = publishingIds;
        this.index = index;
    }

    @Override
    public final List<DraftItem> call() {
        List<DraftItem> items = new ArrayList<>();
        if (index == 7) {
            for (DraftContext draft : MergedDraftQuery.queryAllDrafts()) {
                if (!publishingIds.contains(draft.creativeInfo.creationId)) {
                    items.add(new DraftItemEvent(draft, false, true));
                }
            }
        }
        return items;
    }
}
