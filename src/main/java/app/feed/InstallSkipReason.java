/*
 * Reasons an install was skipped, failed or cancelled. Each carries a snake_case string that
 * InstallTaskStore.updateTaskResult copies into InstallTaskLog.errorReason.
 */
package app.feed;

public enum InstallSkipReason {
    SILENT_STATUS_NOT_IDLE("silent_status_not_idle"),
    IS_INSTALLED("is_installed"),
    IS_INSTALLING("is_installing"),
    MODULE_SELF_CHECK_FAIL("module_self_check_fail"),
    NETWORK_FAIL("network_fail"),
    ENTER_BACKGROUND_FAIL("enter_background_fail"),
    /**
     * InstallStore.markCurrentTaskFailed records this reason together with the FAIL code and the
     * FAIL status.
     */
    CURRENT_TASK_CONTAIN_TASK("current_task_contain_task"),
    OTHER_DIRECT_TASK_IS_INSTALLING("other_direct_task_is_installing"),
    CANCEL_BY_OTHER_DIRECT_TASK("cancel_by_other_direct_task"),
    HAS_OTHER_INSTALLING_TASK("has_other_installing_task"),
    INSTALL_MODULE_IS_EMPTY("install_module_is_empty"),
    CANCEL_BY_INSTALL_TIME_OUT("cancel_by_install_time_out"),
    CANCEL_BY_USER("cancel_by_user");

    public final String reason;
    InstallSkipReason(String v) {
        reason = v;
    }
}
