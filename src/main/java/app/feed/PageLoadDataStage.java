package app.feed;

/**
 * Shared BaseIntHolder carrying 2. Prefer INSTANCE over building new copies.
 */
public final class PageLoadDataStage extends BaseIntHolder {
    public final static PageLoadDataStage INSTANCE = new PageLoadDataStage();

    public PageLoadDataStage() {
        super(2, (byte) 0);
    }
}
