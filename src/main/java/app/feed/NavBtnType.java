package app.feed;

/**
 * The button a web container's title bar shows on its right: share or report.
 */
public enum NavBtnType {
    TYPE_SHARE,
    TYPE_REPORT
}
