package app.feed;

/** Takes the report of a finished resource load. */
public interface ReportHandler {
    void onReport(GeckoResource result);
}
