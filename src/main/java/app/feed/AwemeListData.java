/*
 * Wraps a fixed list of Aweme items as one cursor-paged response that hands back the given list.
 */
package app.feed;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.List;

public final class AwemeListData extends CursorPagedResponse<Aweme> {
    public final List<Aweme> items;

    public AwemeListData(List<? extends Aweme> list) {
        this.items = (List<Aweme>) list;
    }

    @Override
    public final List<Aweme> getDataItem() {
        return items;
    }

    @Override
    public final boolean hasMoreData() {
        // Always false: the wrapped list is the whole result, with no next page.
        return false;
    }
}
