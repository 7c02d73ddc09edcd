package app.feed;

/**
 * Page transition animations of the creation flow's pages: LambdaHandler bodies 22 and 23 each
 * fill an AnimationSpec.
 */
public final class PermissionPrompts {
    public static final void showFirstPrompt(FragmentRecord<?> core) {
        core.applyAnimation(LambdaHandler.getCached(22));
    }

    public static final void showRetryPrompt(FragmentRecord<?> core) {
        core.applyAnimation(LambdaHandler.getCached(23));
    }
}
