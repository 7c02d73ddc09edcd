package app.feed;

/**
 * Plain stand-in for the settings-server switch that lets a click on a mention in a description
 * jump to the replied comment chain or the duet's page (while it is off the click only shows a
 * toast): its key appears nowhere in the tree, so it answers its absent state (off).
 */
public final class CommentChainFeature {
    public static final CommentChainFeature INSTANCE = new CommentChainFeature();

    private CommentChainFeature() {
    }

    public final boolean isEnabled() {
        return false;
    }
}
