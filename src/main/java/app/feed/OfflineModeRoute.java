package app.feed;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.offline.OfflineFeedItemList;

import java.util.List;

/**
 * The feed source of a detail page opened in offline mode (PageRouteRegistry.offlineModePage, which
 * RouteResolver returns for "offline_mode"), with the entry it came from ("" for none). It reads the
 * offline cache through OfflineModeCallable (IOfflineModeService.getOfflineFeedList, which moves its
 * own cursor on), off the main thread: a refresh keeps the page it gets, a load-more adds its items,
 * the way OfflineFeedList, the nearby-transfer source, keeps its pages.
 */
public final class OfflineModeRoute extends FeedRequestBase<Aweme, Object> {
    public final String enterFrom;

    public OfflineModeRoute(String enterFrom) {
        this.enterFrom = enterFrom;
    }

    @Override
    public void refresh() {
        loadOfflinePage();
    }

    @Override
    public void loadMore() {
        loadOfflinePage();
    }

    /** The page (or null, when offline mode is off or the read fails) goes to handler, then onDataReceived. */
    private void loadOfflinePage() {
        ThreadPools.getExecutor().execute(() -> handler.obtainMessage(0, OfflineModeCallable.INSTANCE.call()).sendToTarget());
    }

    @Override
    public void onDataReceived(Object data) {
        OfflineFeedItemList offlineData = (OfflineFeedItemList) data;
        if (queryType == 4 && this.data != null) {
            if (offlineData != null && offlineData.awemeList != null) {
                ((OfflineFeedItemList) this.data).awemeList.addAll(offlineData.awemeList);
                ((OfflineFeedItemList) this.data).cursor = offlineData.cursor;
                ((OfflineFeedItemList) this.data).hasMore = offlineData.hasMore;
            }
            return;
        }
        this.data = offlineData;
    }

    @Override
    public List<Aweme> getCurrentItems() {
        return this.data == null ? null : ((OfflineFeedItemList) this.data).awemeList;
    }

    @Override
    public List<Aweme> getLoadedItems() {
        return getCurrentItems();
    }

    @Override
    public List<Aweme> loadAwemes() {
        return getLoadedItems();
    }

    @Override
    public boolean hasMoreItems() {
        return this.data != null && ((OfflineFeedItemList) this.data).hasMore;
    }

    @Override
    public boolean hasMore(Object... params) {
        return hasMoreItems();
    }

    /** The offline page has no request log ids: no offset, as in OfflineFeedList. */
    @Override
    public int getOffset(String logId) {
        return -1;
    }

    @Override
    public String buildUrl(String logId) {
        return "0";
    }

    /** The position of the item with that id in the loaded list, -1 when absent (as OfflineFeedList answers). */
    @Override
    public int getTotalCount(String aid) {
        List<Aweme> items = getCurrentItems();
        if (items == null) {
            return -1;
        }
        for (int i = 0; i < items.size(); i++) {
            if (aid != null && aid.equals(items.get(i).aid)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public void onAwemeLoaded(Aweme aweme) {
        removeItem(aweme);
    }
}
