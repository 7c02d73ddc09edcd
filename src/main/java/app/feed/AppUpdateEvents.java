/*
 * Three mutable static event names for the app update toast, install and download-finish steps.
 */
package app.feed;

public final class AppUpdateEvents {
    public static String toastShowEvent = "app_update_toast_show";
    public static String installEvent = "app_update_install";
    public static String downloadFinishEvent = "app_update_download_finish";
}
