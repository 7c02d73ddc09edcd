/*
 * Stages an install task can reach, each carrying a snake_case string.
 * InstallTaskStore.updateStage overwrites InstallTaskLog.stage with each new stage, so a log keeps
 * only the last stage reached.
 */
package app.feed;

public enum InstallStage {
    /**
     * Every new InstallTaskLog starts in this stage.
     */
    DEFAULT("default"),
    /**
     * The SILENT_ and DIRECT_ prefixes separate the stages of the silent start path from those of
     * the direct start path.
     */
    SILENT_START("silent_start"),
    SILENT_CURRENT_STATUS_CHECK("silent_current_status_check"),
    SILENT_STATUS_CHECK("silent_status_check"),
    SILENT_FILTER_MATCHED("silent_filter_matched"),
    SILENT_START_INSTALL_TASK("silent_start_install_task"),
    DIRECT_START("direct_start"),
    DIRECT_STATUS_CHECK("direct_status_check"),
    DIRECT_FILTER_MATCHED("direct_filter_matched"),
    DIRECT_START_INSTALL_TASK("direct_start_install_task"),
    /**
     * EXECUTE_NEXT_TASK_FROM_ stages name what triggered the next task: the network, the
     * foreground, or the success, failure or cancel of the task before it.
     */
    EXECUTE_NEXT_TASK_FROM_NETWORK("execute_next_task_from_network"),
    EXECUTE_NEXT_TASK_FROM_FOREGROUND("execute_next_task_from_foreground"),
    EXECUTE_NEXT_TASK_FROM_TASK_SUCCESS("execute_next_task_from_task_success"),
    EXECUTE_NEXT_TASK_FROM_TASK_FAIL("execute_next_task_from_task_fail"),
    EXECUTE_NEXT_TASK_FROM_TASK_CANCEL("execute_next_task_from_task_cancel"),
    INSTALL_TASK_START("install_task_start"),
    CHECKOUT_INSTALLING_TASK_DONE("checkout_installing_task_done"),
    CHECKOUT_INSTALL_MODULE_DONE("checkout_install_module_done"),
    /**
     * The GP_INSTALL_ stages name session states, from unknown through canceled.
     */
    GP_INSTALL_UNKNOWN("gp_install_unknown"),
    GP_INSTALL_PENDING("gp_install_pending"),
    GP_INSTALL_REQUIRES_USER_CONFIRMATION("gp_install_requires_user_confirmation"),
    GP_INSTALL_DOWNLOADING("gp_install_downloading"),
    GP_INSTALL_DOWNLOADED("gp_install_downloaded"),
    GP_INSTALL_INSTALLING("gp_install_installing"),
    GP_INSTALL_INSTALLED("gp_install_installed"),
    GP_INSTALL_FAILED("gp_install_failed"),
    GP_INSTALL_CANCELING("gp_install_canceling"),
    GP_INSTALL_CANCELED("gp_install_canceled"),
    /**
     * These two variants of installed also record that the session id was 0 or null.
     */
    GP_INSTALL_INSTALLED_BUT_SESSIONID_IS_0("gp_install_installed_but_sessionid_is_0"),
    GP_INSTALL_INSTALLED_BUT_SESSIONID_IS_NULL("gp_install_installed_but_sessionid_is_null"),
    DIRECT_INSTALL_CANCEL_BY_USER("direct_install_cancel_by_user");

    public final String value;

    InstallStage(String val) {
        this.value = val;
    }
}
