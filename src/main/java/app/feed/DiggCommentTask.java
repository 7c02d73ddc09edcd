/*
 * Toggles the digg state of one comment: it sends the opposite of the current digged flag through
 * the comment API, waits for the task, then reports the outcome through CommentHelper and returns
 * Unit.
 */
package app.feed;

import android.content.Context;

import com.ss.android.ugc.aweme.comment.model.Comment;
import com.ss.android.ugc.aweme.feed.model.Aweme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DiggCommentTask extends LambdaBase implements Function0 {
   public ClipPresenter presenter;
   public String commentId;
   public String awemeId;
   public CommentDiggInfo diggInfo;
   public Context context;
   public Comment comment;
   public Aweme aweme;

   public DiggCommentTask(ClipPresenter presenter, String commentId, String awemeId, CommentDiggInfo diggInfo, Context context, Comment comment, Aweme aweme) {
      super(0);
      this.presenter = presenter;
      this.commentId = commentId;
      this.awemeId = awemeId;
      this.diggInfo = diggInfo;
      this.context = context;
      this.comment = comment;
      this.aweme = aweme;
   }

   @Override
   public final Object invoke() {
      CommentRepository repository = this.presenter.repository;
      String cid = this.commentId;
      String itemId = this.awemeId;
      boolean notDigged;
      if(!this.diggInfo.digged) {
         notDigged = true;
      } else {
         notDigged = false;
      }

      // A comment not yet digged sends "2"; one already digged sends "1".
      TaskExecutor<FeedLabelResponse> task = repository.api.diggComment(cid, itemId, notDigged ? "2" : "1");
      FunctionTaskExecutors.awaitResult(task);
      // Success means only that the task didn't fault; the response body isn't looked at.
      boolean success = !task.isFaulted();
      // The last argument is true when the comment was not digged before this call, so it is
      // always the opposite of the old flag.
      if (this.diggInfo.digged) {
         CommentHelper.reportComment(this.context, this.comment, success, this.aweme, false);
      } else {
         CommentHelper.reportComment(this.context, this.comment, success, this.aweme, true);
      }
      return Unit.INSTANCE;
   }
}
