package app.feed;

/** The panels of the recording page; a panel's name is also the tag of its fragment. */
public enum PropPanelType {
    PROP,
    BEAUTY,
    SPEED,
    RECORD_FILTER,
    Preview,
    BundleDownloadingWidget
}
