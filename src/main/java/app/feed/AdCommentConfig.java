package app.feed;

/**
 * Settings of the comment-ad service, handed out by AdCommentService.getConfig. No caller reads a
 * setting yet.
 */
public interface AdCommentConfig {
}
