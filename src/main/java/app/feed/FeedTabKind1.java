package app.feed;

/**
 * Shared BaseIntHolder carrying 1. Prefer INSTANCE over building new copies.
 */
public final class FeedTabKind1 extends BaseIntHolder {
    public final static FeedTabKind1 INSTANCE = new FeedTabKind1();

    public FeedTabKind1() {
        super(1, (byte) 0);
    }
}
