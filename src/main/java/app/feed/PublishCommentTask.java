/*
 * Publishes a comment or reply and feeds the outcome back to the presenter's reply pager. invoke
 * sends text, serialized extras and the reply target from the params through the repository's API
 * and waits. The response becomes an ApiResultWrapper holding the new item, or a FailureResult. A
 * follow-up task is then queued, the aweme is bound to the comment panel on success, and the
 * result reaches the matching pager through updateReply.
 */
package app.feed;

import Y.ACallableS0S0300000_1;

import android.content.Context;

import com.ss.android.ugc.aweme.comment.model.Comment;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.model.TextExtraStruct;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PublishCommentTask extends LambdaBase implements Function0 {
   public final ClipPresenter presenter;
   public final CommentPublishParams params;
   public Context context;
   public Aweme aweme;
   public final String commentId;
   public final String replyId;

   public PublishCommentTask(ClipPresenter presenter, CommentPublishParams params, Context context, Aweme aweme, String commentId, String replyId) {
      super(0);
      this.presenter = presenter;
      this.params = params;
      this.context = context;
      this.aweme = aweme;
      this.commentId = commentId;
      this.replyId = replyId;
   }

   @Override
   public final Object invoke() {
      CommentRepository repository = this.presenter.repository;
      CommentPublishParams publishParams = this.params;
      LoadablePage<CommentItem> result;
      try {
         String text = publishParams.text;
         List<TextExtraStruct> textExtras = publishParams.textExtras;
         ReplyInfo draft = publishParams.draft;
         String parentId = draft.parentId;
         String replyToId = draft.replyToId;
         String replyToUid = draft.replyToUid;
         // Text extras are sent as one string built by the repository's serializer.
         String textExtraJson = repository.extraSerializer.serialize(textExtras);
         TaskExecutor<CommentPublishResponse> task = repository.api.publishComment(parentId, text, textExtraJson, replyToId, replyToUid);
         CommentPublishResponse response = FunctionTaskExecutors.awaitResult(task);
         if(response != null && !task.isFaulted()) {
            Comment comment = response.comment;
            // A response without a comment is a failure that keeps the server's status_msg, with
            // the same code 1 as a faulted task.
            if(comment == null) {
               String statusMsg = response.status_msg;
               result = new FailureResult<>(statusMsg, 1);
            } else {
               // The draft's hasReplyTo flag decides whether the new comment is wrapped as a reply
               // or as a top-level comment.
               CommentItem item = publishParams.draft.hasReplyTo ? CommentWrapperFactory.asReply(comment) : CommentWrapperFactory.asComment(comment);
               result = new ApiResultWrapper<>(item);
            }
         } else {
            Exception error = task.getError();
            // Only an ApiException supplies a message; other errors give null.
            String errorMessage = error instanceof ApiException ? ((ApiException)error).errorMessage : null;
            result = new FailureResult<>(errorMessage, 1);
         }
      } catch (Exception e) {
         // Exceptions raised while building or sending the request, for example from a null draft,
         // use code 2 instead.
         result = new FailureResult<>(null, 2);
      }

      Context currentContext = this.context;
      CommentPublishParams currentParams = this.params;
      Aweme currentAweme = this.aweme;
      // Queued on AppLogEventTracker's executor for every outcome, with the original params,
      // context and aweme.
      TaskExecutor.execute(new ACallableS0S0300000_1(currentParams, currentContext, currentAweme, 2), AppLogEventTracker.getExecutor(), null);
      if(result instanceof ApiResultWrapper) {
         CommentPanelDelegate delegate = CommentPanelRegistry.getPanelDelegate(this.context);
         if(delegate != null) {
            delegate.bindAweme(this.aweme);
         }
      }

      // When no pager matches the comment and reply ids, the result is dropped and the view isn't
      // refreshed.
      CommentReplyPager pager = this.presenter.findPager(this.commentId, this.replyId);
      if(pager != null) {
         pager.updateReply(this.commentId, new CreationCallback(this, result, pager, 1));
         this.presenter.refreshView();
      }

      return Unit.INSTANCE;
   }
}
