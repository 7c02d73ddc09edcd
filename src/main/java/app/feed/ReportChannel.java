package app.feed;

/**
 * Where a monitor event is reported: to the Tea analytics channel only, or to both channels.
 */
public enum ReportChannel {
    Tea,
    Both
}
