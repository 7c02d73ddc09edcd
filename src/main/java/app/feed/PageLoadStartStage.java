package app.feed;

/**
 * Shared BaseIntHolder carrying 1. Prefer INSTANCE over building new copies.
 */
public final class PageLoadStartStage extends BaseIntHolder {
    public final static PageLoadStartStage INSTANCE = new PageLoadStartStage();

    public PageLoadStartStage() {
        super(1, (byte) 0);
    }
}
