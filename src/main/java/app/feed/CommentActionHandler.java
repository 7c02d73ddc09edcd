/*
 * Applies comment-panel actions to the ClipPresenter's reply pagers and refreshes the list:
 * publishing a temporary local comment, expanding a reply pager, removing a comment, liking,
 * translating and revealing more replies. Most actions find a CommentReplyPager either by root id
 * in replyPagers or through findPager. They copy any list they change and swap the new reference
 * in, adjust pager and panel counts, call rebuildItems and finish with refreshView. Background
 * work goes to ThreadPools' executor through FunctionTaskExecutors.submitAsync. The list view is
 * used only for its Context, for scrolling and for a render-complete callback.
 */
package app.feed;

import android.content.Context;

import com.ss.android.ugc.aweme.comment.model.Comment;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.model.TextExtraStruct;
import com.ss.android.ugc.aweme.profile.model.User;
import com.zhiliaoapp.musically.tg.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

public final class CommentActionHandler implements CommentInputController {
    public final CommentStateViewModel presenter;
    public final ClipPresenter commentData;
    public final CommentListView commentView;
    public final LoadTimeTracker callback;

    /**
     * Keeps the four collaborators; commentView must be non-null here because its onRenderComplete
     * slot is written at once with a callback built around this handler.
     */
    public CommentActionHandler(CommentStateViewModel presenter, ClipPresenter commentData, CommentListView commentView, LoadTimeTracker callback) {
        this.presenter = presenter;
        this.commentData = commentData;
        this.commentView = commentView;
        this.callback = callback;
        commentView.onRenderComplete = new LazyInitializer(this, 101);
    }

    @Override
    public final void setInputType(int inputType) {
        // Passes true as the smooth flag, which in CommentListView pins the position to the top at
        // offset 0 through a LinearLayoutManager instead of calling jumpToPosition.
        this.commentView.scrollToPosition(inputType, true);
    }

    /**
     * Shows a new comment before any server reply: it builds a temporary Comment from the input
     * and the reply draft, reports it through onPublish, then inserts it either as a new top-level
     * pager or into its parent's reply pager. A reply whose parent pager is not loaded is reported
     * but not inserted, and then the panel count and the view are left untouched.
     */
    @Override
    public final void publish(CommentPublishParams params) {
        ClipPresenter param = this.commentData;
        Context context = this.commentView.getContext();
        String text = params.text;
        List<TextExtraStruct> textExtras = params.textExtras;
        ReplyInfo draft = params.draft;
        String parentId = draft.parentId;
        String replyToId = draft.replyToId;
        String replyToUid = draft.replyToUid;
        Comment replyToComment = draft.comment;
        User replyToUser = null;
        if (replyToComment != null) {
            replyToUser = replyToComment.user;
        }
        User currentUser = AccountServiceDelegate.instance.getCurrentUser();
        String uid = currentUser.getUid();
        CommentPanelController feed = CommentPanelRegistry.getFeedController(context);
        Aweme aweme;
        String authorId = null;
        if (feed != null && (aweme = feed.getAweme()) != null) {
            authorId = aweme.getAuthorUid();
        }

        Pair result;
        // The pair is (1, the ch7 string) only when the signed-in user owns the item; with no feed
        // controller or no item, authorId stays null and the pair is (0, null).
        if (uid != null && uid.equals(authorId)) {
            result = new Pair<>(1, context.getString(R.string.ch7));
        } else {
            result = new Pair<>(0, null);
        }

        int pinned = ((Number) result.getFirst()).intValue();
        String pinnedText = (String) result.getSecond();
        // One timestamp serves as both temporary id and create time: 1700000000123 ms gives the id
        // "1700000000123" and 1700000000 seconds.
        long time = System.currentTimeMillis();
        String id = String.valueOf(time);
        // The draft's parentId is the item's id for a top-level comment, whose comment has no parent (replyId null).
        Comment comment = new Comment(id, text, draft.hasReplyTo ? parentId : null, time / 1000L, 0, currentUser, replyToId, 0, null, textExtras, pinnedText, pinned, 0L, replyToUid, null, null, null, false, null, null, null);

        // isTemp has to be set before the CommentItem below is built, because that constructor
        // reads isTemp into the fourth CommentDiggInfo flag.
        comment.isTemp = true;
        comment.isReply = params.draft.hasReplyTo;
        // Only a reply to a reply gets the target user's username, nickname and uid; each stays
        // null when the target comment or its user is missing.
        if (params.draft.getReplyType() == CommentType.REPLY_TO_REPLY) {
            comment.replyToUsername = replyToUser != null ? replyToUser.uniqueId : null;
            comment.replyToNickname = replyToUser != null ? replyToUser.nickname : null;
            comment.replyToUserId = replyToUser != null ? replyToUser.getUid() : null;
        }

        CommentItem bean = new CommentItem(comment);
        String cid = bean.comment.cid;
        String replyId = bean.comment.getReplyId();
        // onPublish runs before the local insert, and runs even when the insert below gives up.
        param.onPublish(context, params, cid, replyId);
        // A null reply id means a top-level comment: it gets its own pager at the front of the
        // list, registered under its cid so later replies and removals can look it up.
        if (replyId == null) {
            CommentReplyPager pager = new CommentReplyPager(bean);
            List pagers = param.pagers;
            List newPagers = new ArrayList<>(pagers);
            newPagers.add(0, pager);
            param.replyPagers.put(cid, pager);
            param.pagers = newPagers;
            CommentPanelState state = param.currentState();
            // From an empty or error panel the state moves to load-more; flag bit 1 forces
            // showLoading off, leaving showLoading false and showFooter true.
            if (state instanceof CommentStateEmpty || state instanceof CommentStateError) {
                param.stateHolder.setValueSafely(new CommentStateLoadMore(false, true, 1));
            }
        } else {
            CommentReplyPager replyPager = param.replyPagers.get(replyId);
            if (replyPager == null) {
                return;
            }

            // The reply goes at extraCount clamped to the list size: extraCount 3 with 2 cached
            // replies inserts at index 2.
            int insertAt = Math.min(replyPager.extraCount, replyPager.replies.size());
            List newReplies = new ArrayList<>(replyPager.replies);
            newReplies.add(insertAt, bean);
            replyPager.commentsById.put(bean.comment.cid, bean);
            // The pager's total and pageSize each grow by one, while loadedCount is passed through
            // unchanged.
            long total = replyPager.total + 1L;
            int pageSize = replyPager.pageSize + 1;
            replyPager.updateCounts(total, replyPager.loadedCount, pageSize);
            replyPager.replies = newReplies;
            replyPager.rebuildItems();
        }

        // The panel total is read as a Number and stored back one higher, so it must already hold
        // a value.
        param.totalCount.setValueSafely(Long.valueOf(((Number) param.totalCount.value).longValue() + 1L));
        param.refreshView();
        // The position is looked up after refreshView so it reflects the flattened list; indexOf
        // relies on CommentItem.equals, and nothing is shown when the item is absent.
        int index = param.itemSource.items.indexOf(bean);
        if (index >= 0) {
            param.showToast(new IndexedItem(index));
        }
    }

    /**
     * Expands a loaded reply pager: pageSize is zeroed first, so extraCount becomes exactly
     * loadedCount, e.g. loadedCount 5 and pageSize 2 give pageSize 0 and extraCount 5. An unknown
     * id does nothing.
     */
    @Override
    public final void setText(String parentRecordId) {
        ClipPresenter param = this.commentData;
        CommentReplyPager pager = param.replyPagers.get(parentRecordId);
        if (pager == null) {
            return;
        }

        pager.pageSize = 0;
        pager.extraCount = pager.loadedCount + pager.pageSize;
        pager.collapsed = false;
        pager.rebuildItems();
        param.refreshView();
    }

    /**
     * Removes a comment locally: a null fatherRecordId means itemId is a root whose whole pager
     * goes, otherwise one reply is dropped from its pager. The InnerPushAction is submitted first,
     * even when no pager matches and nothing is removed.
     */
    @Override
    public final void setReplyTo(String itemId, String fatherRecordId) {
        final ClipPresenter param = this.commentData;
        FunctionTaskExecutors.submitAsync(ThreadPools.getExecutor(), new InnerPushAction(param, itemId, 6));
        CommentReplyPager pager = param.findPager(itemId, fatherRecordId);
        if (pager == null) {
            return;
        }

        if (fatherRecordId == null) {
            List newPagers = new ArrayList<>(param.pagers);
            newPagers.remove(pager);
            param.replyPagers.remove(pager.rootId());
            param.pagers = newPagers;
            CommentPanelState state = param.currentState();
            // The panel turns empty only when it was in load-more, no flattened items remain and
            // no pagers are left.
            if (state instanceof CommentStateLoadMore && param.flatItems().isEmpty()) {
                List pagers = param.pagers;
                if (pagers.isEmpty()) {
                    param.stateHolder.setValueSafely(CommentStateEmpty.instance);
                }
            }

            // A root takes its replies with it: a panel total of 10 minus a root with 4 replies
            // leaves 5.
            param.totalCount.setValueSafely(Long.valueOf(((Number) param.totalCount.value).longValue() - 1L - pager.total));
        } else {
            // A reply id missing from commentsById leaves the pager alone, yet the panel total
            // below still drops by one.
            Object replyItem = pager.commentsById.get(itemId);
            if (replyItem != null) {
                List list = new ArrayList<>(pager.replies);
                int index = list.indexOf(replyItem);
                list.remove(index);
                pager.commentsById.remove(itemId);
                int newLoadedCount;
                // A removed index below loadedCount shrinks loadedCount by one.
                if (index < pager.loadedCount) {
                    newLoadedCount = pager.loadedCount - 1;
                } else {
                    newLoadedCount = pager.loadedCount;
                }

                int newPageSize;
                // An index in the last pageSize slots before extraCount shrinks pageSize, e.g.
                // extraCount 5 and pageSize 2 cover indices 3 and 4.
                if (index >= pager.extraCount - pager.pageSize) {
                    newPageSize = pager.pageSize - 1;
                } else {
                    newPageSize = pager.pageSize;
                }

                long totalCount = pager.total - 1L;
                pager.updateCounts(totalCount, newLoadedCount, newPageSize);
                pager.replies = list;
                pager.rebuildItems();
            }

            param.totalCount.setValueSafely(Long.valueOf(((Number) param.totalCount.value).longValue() - 1L));
        }

        param.refreshView();
    }

    /**
     * Sends a like change: it resolves the target Comment (the root's comment when viewId is null,
     * else the matching reply) and the feed's item, either of which may stay null, and hands them
     * with the digg info to DiggCommentTask. No local state changes here, and nothing is sent
     * without an awemeId.
     */
    @Override
    public final void setReplyTarget(String itemId, String viewId, CommentDiggInfo digg) {
        ClipPresenter param = this.commentData;
        Context context = this.commentView.getContext();
        CommentPanelController controller = CommentPanelRegistry.getFeedController(context);
        Comment comment = null;
        Aweme aweme = null;
        if (controller != null) {
            aweme = controller.getAweme();
        }

        CommentReplyPager pager = param.findPager(itemId, viewId);
        if (pager != null) {
            if (viewId == null) {
                comment = pager.root.comment;
            } else {
                CommentItem reply = pager.findReply(itemId);
                if (reply != null) {
                    comment = reply.comment;
                }
            }
        }

        String awemeId = param.awemeId;
        if (awemeId == null) {
            return;
        }

        DiggCommentTask task = new DiggCommentTask(param, awemeId, itemId, digg, context, comment, aweme);
        FunctionTaskExecutors.submitAsync(ThreadPools.getExecutor(), task);
    }

    /**
     * Stores a translation result or starts a translation for the comment that findPager locates;
     * an unknown comment does nothing.
     */
    @Override
    public final void setMentionTarget(String itemId, String viewId, CommentTranslateInfo newText) {
        final ClipPresenter param = this.commentData;
        CommentReplyPager pager = param.findPager(itemId, viewId);
        if (pager == null) {
            return;
        }

        // A non-blank text (a translation already at hand) is only stored and refreshed.
        // Otherwise a marker is stored first and the translation task runs afterwards.
        if (CharSequenceSearchUtils.INSTANCE.isValid(newText.text)) {
            ClipPresenter.updateTranslation(pager, itemId, CommentTranslateInfo.of(ReusableFlagTwo.INSTANCE, newText.text, newText.language));
            param.refreshView();
            return;
        }
        ClipPresenter.updateTranslation(pager, itemId, CommentTranslateInfo.of(ReusableFlagThree.INSTANCE, newText.text, newText.language));
        param.refreshView();
        // The task is submitted only after the marker is stored and drawn.
        TranslateCommentTask task = new TranslateCommentTask(param, newText, pager, itemId);
        FunctionTaskExecutors.submitAsync(ThreadPools.getExecutor(), task);
    }

    /**
     * Reveals more replies of a root pager and starts LoadReplyListTask only when the cached
     * replies run out; it needs both a known pager and an awemeId.
     */
    @Override
    public final void appendText(String itemId) {
        ClipPresenter param = this.commentData;
        CommentReplyPager pager = param.replyPagers.get(itemId);
        if (pager == null) {
            return;
        }

        String awemeId = param.awemeId;
        if (awemeId == null) {
            return;
        }

        // show up to three more replies; load more once the cached ones run out
        int nextCount = pager.extraCount + 3;
        boolean shouldLoad;
        // Example: extraCount 4 with 6 cached replies gives nextCount 7, so extraCount is clamped
        // to 6 and shouldLoad becomes the negation of hasMore; with 9 cached, extraCount simply
        // becomes 7 and nothing loads.
        if (nextCount > pager.replies.size()) {
            pager.extraCount = pager.replies.size();
            shouldLoad = !pager.hasMore;
        } else {
            pager.extraCount = nextCount;
            shouldLoad = false;
        }

        pager.collapsed = shouldLoad;
        pager.rebuildItems();
        // collapsed is read back after rebuildItems, so whatever rebuildItems leaves there decides
        // whether the load task runs.
        shouldLoad = pager.collapsed;
        param.refreshView();
        if (shouldLoad) {
            LoadReplyListTask task = new LoadReplyListTask(param, pager, awemeId, itemId);
            FunctionTaskExecutors.submitAsync(ThreadPools.getExecutor(), task);
        }
    }

    /**
     * Stores the given text and language under the ReusableFlagOne marker and redraws; unlike
     * setMentionTarget it never starts a task.
     */
    @Override
    public final void appendMention(String itemId, String viewId, CommentTranslateInfo newText) {
        ClipPresenter param = this.commentData;
        CommentReplyPager pager = param.findPager(itemId, viewId);
        if (pager == null) {
            return;
        }

        ClipPresenter.updateTranslation(pager, itemId, CommentTranslateInfo.of(ReusableFlagOne.INSTANCE, newText.text, newText.language));
        param.refreshView();
    }

    /**
     * With a count of 0 the answer comes from updateHasText, given whether extraText is non-empty;
     * otherwise hasContent decides.
     */
    @Override
    public final boolean isInputVisible() {
        if (this.commentData.count() == 0L) {
            ClipPresenter param = this.commentData;
            CharSequence inputText = param.extraText;
            return param.updateHasText(inputText != null && inputText.length() != 0);
        } else {
            return this.commentData.hasContent();
        }
    }
}
