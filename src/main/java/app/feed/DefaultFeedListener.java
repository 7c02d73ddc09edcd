package app.feed;

/** The request the inner feed makes its status card with when nothing more is asked of it. */
public final class DefaultFeedListener implements UserProfileCardRequest {
}
