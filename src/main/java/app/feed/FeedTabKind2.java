package app.feed;

/**
 * Shared BaseIntHolder carrying 2. Prefer INSTANCE over building new copies.
 */
public final class FeedTabKind2 extends BaseIntHolder {
    public final static FeedTabKind2 INSTANCE = new FeedTabKind2();

    public FeedTabKind2() {
        super(2, (byte) 0);
    }
}
