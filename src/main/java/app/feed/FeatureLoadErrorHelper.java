package app.feed;

import android.app.Activity;
import android.content.DialogInterface;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The error popup of a dynamic feature that failed to install, and its events. enterFrom,
 * featureName and errorType describe the latest failure and go into every event.
 */
public final class FeatureLoadErrorHelper {
    public static String enterFrom = "";
    public static String featureName = "";
    public static String errorType = "";

    private FeatureLoadErrorHelper() {
    }

    /** A dialog with a title, a message and one button that runs listener; only the button closes it. */
    public static void showErrorDialog(Activity activity, int title, int message, int button,
            DialogInterface.OnClickListener listener) {
        CustomAlertDialogBuilder builder = new CustomAlertDialogBuilder(activity);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton(button, listener);
        builder.cancelable = false;
        builder.create().createAlertDialog().show();
    }

    /** clickButton names the button pressed, or is null for events without a click. */
    public static void logEvent(String event, String feature, String error, String clickButton) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("enter_from", enterFrom);
        params.put("feature_name", feature);
        params.put("error_type", error);
        if (clickButton != null) {
            params.put("click_button", clickButton);
        }
        AppEventLogger.logMap(event, params);
    }
}
