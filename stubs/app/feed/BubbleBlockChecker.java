package app.feed;

/**
 * Plain stand-in for the outside rule that can hold back the home page bubbles
 * (BubbleManager.canShowBubble asks it after the loading check): no such rule is part of this
 * build, so bubbles are never blocked here.
 */
public final class BubbleBlockChecker {
    private BubbleBlockChecker() {
    }

    public static boolean isBlocked() {
        return false;
    }
}
