package app.feed;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Data of the comment panel list: the pinned comment, one reply pager per top-level comment, the
 * total count and the panel state. refreshView rebuilds the shown items and publishes them.
 */
public final class ClipPresenter {
    public final CommentRepository repository = new CommentRepository((byte) 0);
    public Aweme aweme;
    public String awemeId;
    /** Search query and token of the first bind, or null. */
    public String extraText;
    public boolean hasText;
    public AdCommentItem commentArea;
    /** The marketplace comment shown above the list, or null. */
    public CommentItem comment;
    public List<CommentReplyPager> pagers = Collections.emptyList();
    public final Map<String, CommentReplyPager> replyPagers = new ConcurrentHashMap<>();
    /** The shown rows, rebuilt by refreshView. */
    public ItemSource itemSource = new ItemSource(Collections.emptyList());
    public final AnyThreadEventLiveData<CommentPanelState> stateHolder = new AnyThreadEventLiveData<>(CommentStateNone.instance);
    public final AnyThreadEventLiveData<Long> totalCount = new AnyThreadEventLiveData<>(0L);
    public final AnyThreadEventLiveData<List<RecFeedItem>> commentLive = new AnyThreadEventLiveData<>(itemSource.items);
    /** One-off panel events: toasts, inserted positions, publish results. */
    public final AnyThreadEventLiveData<AbstractCommentItem> events = new AnyThreadEventLiveData<>(null);
    public final MutableLiveData<Object> searchLive = new MutableLiveData<>();
    public final MutableEventLiveData<Object> selectionData = new MutableEventLiveData<>();
    /** The bound aweme, the reply target and the panel's visibility, as CommentPanelFragment observes them. */
    public final AnyThreadEventLiveData<Aweme> awemeLive = new AnyThreadEventLiveData<>(null);
    public final AnyThreadEventLiveData<ReplyInfo> replyLive = new AnyThreadEventLiveData<>(null);
    public final AnyThreadEventLiveData<Boolean> visibleLive = new AnyThreadEventLiveData<>(false);

    public final CommentPanelState currentState() {
        return this.stateHolder.value;
    }

    public final long count() {
        Long total = this.totalCount.value;
        return total != null ? total : 0L;
    }

    /** The next page's cursor, whether the server holds more, and whether a page is on its way. */
    public long cursor;
    public boolean hasMore;
    public volatile boolean loading;

    /** Stores whether extra text is present and loads the first page of the comments; true when the load started. */
    public final boolean updateHasText(boolean hasText) {
        this.hasText = hasText;
        this.cursor = 0L;
        this.hasMore = true;
        this.loading = false;
        return loadMore();
    }

    /** Loads the next page of the comments on the io pool; false when there is none or one is on its way. */
    public final boolean loadMore() {
        if (this.awemeId == null || this.loading || !this.hasMore) {
            return false;
        }
        this.loading = true;
        if (this.cursor == 0L) {
            this.stateHolder.setValueSafely(CommentStateRetry.instance);
        }
        FunctionTaskExecutors.submitAsync(ThreadPools.IO, new LoadCommentListTask(this, this.awemeId, this.cursor));
        return true;
    }

    public final boolean hasContent() {
        return !this.itemSource.items.isEmpty();
    }

    /** Items outside the reply pagers: the marketplace comment when there is one. */
    public final List<RecFeedItem> flatItems() {
        return this.comment != null ? Collections.singletonList(this.comment) : Collections.emptyList();
    }

    /** The pager of a top-level comment (fatherId null) or of the reply's parent. */
    public final CommentReplyPager findPager(String itemId, String fatherId) {
        return this.replyPagers.get(fatherId == null ? itemId : fatherId);
    }

    public final void showToast(AbstractCommentItem event) {
        this.events.setValueSafely(event);
    }

    /** Sends the comment to the server; the result updates the pager of (cid, replyId). */
    public final void onPublish(Context context, CommentPublishParams params, String cid, String replyId) {
        FunctionTaskExecutors.submitAsync(ThreadPools.IO, new PublishCommentTask(this, params, context, this.aweme, cid, replyId));
    }

    public final void refreshView() {
        List<RecFeedItem> items = new ArrayList<>(flatItems());
        for (CommentReplyPager pager : this.pagers) {
            items.addAll(pager.getItems());
        }
        this.itemSource = new ItemSource(items);
        this.commentLive.setValueSafely(items);
    }

    /** Replaces the translation of comment itemId in the pager, keeping its other parts. */
    public static void updateTranslation(CommentReplyPager pager, String itemId, CommentTranslateInfo info) {
        pager.updateReply(itemId, item -> CommentItem.of(item.comment, item.digg, info, item.extra, item.subItems));
    }

    public static final class ItemSource {
        public final List<RecFeedItem> items;

        public ItemSource(List<RecFeedItem> items) {
            this.items = items;
        }
    }
}
