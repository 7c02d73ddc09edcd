/*
 * Reasons the task pool's current task changed. Each carries a lowercase string value, recorded
 * with the change.
 */
package app.feed;

public enum TaskUpdateReason {
    ON_SUCCESS("on_success"),
    ON_FAIL("on_fail"),
    ON_CANCEL("on_cancel"),
    RETRY("retry"),
    DIRECT_INSTALL("direct_install"),
    SILENT_INSTALL("silent_install"),
    NET_WORK_FILTER_NOTIFY("network_filter_notify"),
    BACKGROUND_FILTER_NOTIFY("background_filter_notify");

    public final String value;

    TaskUpdateReason(String key) {
        this.value = key;
    }
}
