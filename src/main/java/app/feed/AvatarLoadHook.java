package app.feed;

/**
 * Called by FeedAvatarPresenter.bindAvatar right before an author's avatar is fetched from the
 * network (never for a local or offline cover). Nothing in the tree needs to act at that point,
 * so the hook does nothing.
 */
public final class AvatarLoadHook {
    public static void beforeLoad() {
    }
}
