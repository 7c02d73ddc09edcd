package app.feed;

/**
 * Shared BaseIntHolder carrying 3. Prefer INSTANCE over building new copies.
 */
public final class PageLoadStallStage extends BaseIntHolder {
    public final static PageLoadStallStage INSTANCE = new PageLoadStallStage();

    public PageLoadStallStage() {
        super(3, (byte) 0);
    }
}
