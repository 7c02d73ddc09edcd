package app.feed;

/**
 * The steps of a publish's upload that the publish monitor reports.
 */
public enum IUploadListener {
    START,
    FAILED
}
