package app.feed;

/** The login-panel page elements whose clicks PageEventController records. */
public enum PageEventParam {
    /** The panel's close button. */
    closeH5
}
