package app.feed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Loads one page of an item's comments (ClipPresenter.loadMore) and shows it: one reply pager per
 * top-level comment, the total, the next cursor and the list state.
 */
public final class LoadCommentListTask extends LambdaBase implements Function0 {
   public final ClipPresenter presenter;
   public final String awemeId;
   public final long cursor;

   public LoadCommentListTask(ClipPresenter presenter, String awemeId, long cursor) {
      super(0);
      this.presenter = presenter;
      this.awemeId = awemeId;
      this.cursor = cursor;
   }

   @Override
   public final Object invoke() {
      ClipPresenter presenter = this.presenter;
      CommentResult result = presenter.repository.fetchComments(this.awemeId, this.cursor, 20,
            this.cursor == 0L && presenter.extraText != null ? presenter.extraText : "");
      // A page for an item no longer bound is dropped.
      if (!this.awemeId.equals(presenter.awemeId)) {
         return Unit.INSTANCE;
      }
      presenter.loading = false;
      if (result instanceof ListResult) {
         ListResult listResult = (ListResult) result;
         CommentItemList itemList = (CommentItemList) listResult.data;
         if (this.cursor == 0L) {
            presenter.pagers = Collections.emptyList();
            presenter.replyPagers.clear();
         }
         List<CommentReplyPager> pagers = new ArrayList<>(presenter.pagers);
         for (CommentItem item : itemList.items) {
            // Comments already shown (the ones just published) are skipped.
            if (!presenter.replyPagers.containsKey(item.comment.cid)) {
               CommentReplyPager pager = new CommentReplyPager(item);
               pagers.add(pager);
               presenter.replyPagers.put(item.comment.cid, pager);
            }
         }
         presenter.pagers = pagers;
         presenter.cursor = listResult.cursor;
         presenter.hasMore = listResult.hasMore;
         // CommentItemList keeps the total in its second field, named cursor there.
         presenter.totalCount.setValueSafely(itemList.cursor);
         presenter.stateHolder.setValueSafely(pagers.isEmpty() && presenter.flatItems().isEmpty()
               ? CommentStateEmpty.instance : new CommentStateLoadMore(false, !listResult.hasMore, 0));
      } else if (this.cursor == 0L) {
         presenter.stateHolder.setValueSafely(CommentStateError.instance);
      }
      presenter.refreshView();
      return Unit.INSTANCE;
   }
}
