/*
 * Shared registry that maps each comment list item class to the factory that builds its view
 * holder.
 */
package app.feed;

import com.ss.android.ugc.aweme.ad.comment.AdCommentServiceImpl;

public final class CommentHolderRegistry extends ViewHolderRegistry {
  public static final CommentHolderRegistry INSTANCE;

  static {
    // Runs on first use of the class, and the ad comment service is requested at that point. Five
    // item types use cached handlers; the ad item uses the service's factory.
    INSTANCE = new CommentHolderRegistry();

    INSTANCE.register(
        CommentMentionItem.class,
        LambdaHandler.getCached(25)
    );
    INSTANCE.register(
        CommentItem.class,
        LambdaHandler.getCached(26)
    );
    INSTANCE.register(
        CommentViewMoreItem.class,
        LambdaHandler.getCached(27)
    );
    INSTANCE.register(
        CommentLoadingItem.class,
        LambdaHandler.getCached(28)
    );
    INSTANCE.register(
        CommentEmptyItem.class,
        LambdaHandler.getCached(29)
    );
    INSTANCE.register(
        AdCommentItem.class,
        AdCommentServiceImpl.getInstance().getCommentViewHolderFactory()
    );
  }
}
