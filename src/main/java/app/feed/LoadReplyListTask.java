/*
 * Loads the next page of replies under one comment and merges it into that comment's
 * CommentReplyPager, using the pager's version as the cursor. The fetch runs synchronously, and
 * its outcome is wrapped as a ListResult or a CommentLoadErrorResult. A ListResult advances the
 * pager and appends new replies, while an error shows a toast. Either way the pager ends up not
 * collapsed and the view is refreshed.
 */
package app.feed;

import com.ss.android.ugc.aweme.comment.api.CommentApi;
import com.ss.android.ugc.aweme.comment.model.Comment;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LoadReplyListTask extends LambdaBase implements Function0 {
   public ClipPresenter presenter;
   public CommentReplyPager replyPager;
   public String commentId;
   public String awemeId;

   public LoadReplyListTask(ClipPresenter presenter, CommentReplyPager replyPager, String commentId, String awemeId) {
      super(0);
      this.presenter = presenter;
      this.replyPager = replyPager;
      this.commentId = commentId;
      this.awemeId = awemeId;
   }

   @Override
   public final Object invoke() {
      long cursor = this.replyPager.version;
      // The first page also covers the replies that are already shown
      int count = cursor == 0L ? this.replyPager.loadedCount + 3 : 3;
      CommentRepository repository = this.presenter.repository;
      String cid = this.commentId;
      String itemId = this.awemeId;
      CommentResult result;
      try {
         CommentApi api = repository.api;
         int useNewTemplate = 0;
         try {
            LayeredConfigManager.getInstance();
            // Any nonzero value of this layered setting sends "new" as the template; otherwise
            // null is sent.
            if(LayeredConfigManager.getInt(true, "lite_api_comment_reply_list_enable", 0) != 0) {
               useNewTemplate = 1;
            }
         } catch (Exception e) {
            // the setting stays off when it can't be read
         }

         // A null body throws once its comments are read and lands in the generic error branch.
         CommentList commentList = (CommentList)api.fetchReplyList(cid, itemId, cursor, count, "tiktok_lite", useNewTemplate != 0 ? "new" : null).execute().body;
         List items;
         if(commentList.comments != null) {
            Collection collection = new ArrayList<>();
            for(Comment comment : commentList.comments) {
               if(comment != null) {
                  // Null entries are dropped, as are comments that asReply can't wrap.
                  CommentItem item = CommentWrapperFactory.asReply(comment);
                  if(item != null) {
                     collection.add(item);
                  }
               }
            }

            items = (List)collection;
         } else {
            items = EmptyList.INSTANCE;
         }

         CommentItemList itemList = new CommentItemList(items, commentList.total, commentList.aliasCommentDeleted);
         result = new ListResult<>(itemList, commentList.cursor, commentList.hasMore);
      } catch (ApiException e) {
         // Only an ApiException carries a message to the toast; any other failure gives an error
         // result with no message.
         result = new CommentLoadErrorResult<>(e.errorMessage);
      } catch (Exception e) {
         result = new CommentLoadErrorResult<>();
      }

      if(result instanceof ListResult) {
         CommentReplyPager pager = this.replyPager;
         ListResult listResult = (ListResult)result;
         pager.version = listResult.cursor;
         // The pager's hasMore flag holds "reached the end" (see CommentReplyPager.remainingCount).
         pager.hasMore = !listResult.hasMore;
         List replies = pager.replies;
         // The merge builds a new list. Existing replies keep their order, and a fetched reply is
         // appended only if its cid isn't in commentsById yet, so a repeated page adds nothing
         // twice.
         List newReplies = new ArrayList<>(replies);
         CommentItemList itemList = (CommentItemList)listResult.data;
         Iterable items = itemList.items;
         // CommentItemList keeps the reply total in its second field, named cursor there.
         long total = itemList.cursor;

         for(CommentItem item : (Iterable<CommentItem>)items) {
            String itemCid = item.comment.cid;
            if(!pager.commentsById.containsKey(itemCid)) {
               newReplies.add(item);
               pager.commentsById.put(itemCid, item);
            }
         }

         pager.replies = newReplies;
         // Only a collapsed pager is expanded here. extraCount becomes the number of replies now
         // held, counts are updated when the server total differs, and the items are rebuilt.
         if(pager.collapsed) {
            pager.collapsed = false;
            pager.extraCount = pager.replies.size();
            if(total != pager.total) {
               pager.updateCounts(total, pager.loadedCount, pager.pageSize);
            }

            pager.rebuildItems();
         }
      } else if(result instanceof CommentLoadErrorResult) {
         String message = ((CommentLoadErrorResult)result).message;
         this.presenter.showToast(new ToastMessageItem(message, com.zhiliaoapp.musically.tg.R.string.cp0));
         CommentReplyPager pager = this.replyPager;
         // On error the pager is still expanded and rebuilt, using whatever replies it already
         // held.
         pager.collapsed = false;
         pager.rebuildItems();
      }

      this.presenter.refreshView();
      return Unit.INSTANCE;
   }
}
