package app.feed;

/**
 * Shared BaseIntHolder carrying 4. Prefer INSTANCE over building new copies.
 */
public final class FeedTabKind4 extends BaseIntHolder {
    public final static FeedTabKind4 INSTANCE = new FeedTabKind4();

    public FeedTabKind4() {
        super(4, (byte) 0);
    }
}
