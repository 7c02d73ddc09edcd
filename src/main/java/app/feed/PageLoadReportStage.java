package app.feed;

/**
 * Shared BaseIntHolder carrying 4. Prefer INSTANCE over building new copies.
 */
public final class PageLoadReportStage extends BaseIntHolder {
    public final static PageLoadReportStage INSTANCE = new PageLoadReportStage();

    public PageLoadReportStage() {
        super(4, (byte) 0);
    }
}
