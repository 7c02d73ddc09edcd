package app.feed;

/** Outcomes of an in-app update install that the update flow reports. */
public enum InstallEventType {
    NET_WORK_FILTER_NOTIFY,
    BACKGROUND_FILTER_NOTIFY,
    ON_SUCCESS,
    ON_FAIL,
    ON_CANCEL
}
