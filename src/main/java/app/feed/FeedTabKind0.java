package app.feed;

/**
 * Shared BaseIntHolder carrying 0. Prefer INSTANCE over building new copies.
 */
public final class FeedTabKind0 extends BaseIntHolder {
    public final static FeedTabKind0 INSTANCE = new FeedTabKind0();

    public FeedTabKind0() {
        super(0, (byte) 0);
    }
}
