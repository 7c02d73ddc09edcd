/*
 * Names of the home, notification and user tabs, held as mutable static strings.
 */
package app.feed;

public final class TabConstants {
    public static String tabHome = "HOME";
    public static String tabNotification = "NOTIFICATION";
    public static String tabUser = "USER";
}
