package app.feed;

/**
 * Shared BaseIntHolder carrying 3. Prefer INSTANCE over building new copies.
 */
public final class FeedTabKind3 extends BaseIntHolder {
    public final static FeedTabKind3 INSTANCE = new FeedTabKind3();

    public FeedTabKind3() {
        super(3, (byte) 0);
    }
}
