package app.feed;

/**
 * Shared BaseIntHolder carrying 0. Prefer INSTANCE over building new copies.
 */
public final class PageLoadResetStage extends BaseIntHolder {
    public final static PageLoadResetStage INSTANCE = new PageLoadResetStage();

    public PageLoadResetStage() {
        super(0, (byte) 0);
    }
}
