package app.feed;

/**
 * The steps of a publish's post (after upload) that the publish monitor reports.
 */
public enum IPostListener {
    START,
    FAILED
}
