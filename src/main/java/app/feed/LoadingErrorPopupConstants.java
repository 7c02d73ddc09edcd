package app.feed;

/**
 * Where the feature-loading error pop-ups send the user (the Play Store app and its market:
 * links) and the enter_from their events carry (set by the page that opened the feature, empty
 * until then).
 */
public final class LoadingErrorPopupConstants {
    public static final String storePackage = "com.android.vending";
    public static final String marketUriPrefix = "market://details?id=";
    public static String defaultEnterFrom = "";

    /** Logs a click on a loading-error pop-up: its scenario, error type and what was clicked. */
    public static void logPopupClick(String event, String scenario, String errorType, String clickType) {
        EventParams params = new EventParams();
        params.put("scenario", scenario);
        params.put("error_type", errorType);
        params.put("enter_from", defaultEnterFrom);
        if (clickType != null) {
            params.put("click_type", clickType);
        }
        AppEventLogger.logMap(event, params.params);
    }

    public static void logEvent(String event, String scenario, String errorType, String clickType) {
        logPopupClick(event, scenario, errorType, clickType);
    }
}
