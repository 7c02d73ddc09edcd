package app.feed;

/**
 * Where and how the current page or login flow was entered, kept for the events it logs: each
 * flow sets the values as it starts (an empty string when unknown) and its events read them.
 * ENTER_FROM, ENTER_METHOD, ENTER_TYPE and value are the login dialog's; nothing sets them yet.
 */
public final class EnterFromConstants {
    public static String enterFrom = "";
    public static String enterMethod = "";
    public static String enterFromPhase = "";
    public static String enterFromSource = "";
    public static String enterPage = "";
    public static String clickEvent = "";
    public static String loadDuration = "";
    public static String notifyDuration = "";
    public static String title = "";
    public static String value = "";
    public static String ENTER_FROM = "";
    public static String ENTER_METHOD = "";
    public static String ENTER_TYPE = "";
}
