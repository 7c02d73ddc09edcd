package app.feed;

/**
 * The answer to a reset-password request, handed on unread to the flow's completion callback.
 */
public final class ResetPasswordResult {
}
