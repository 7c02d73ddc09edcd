package common;

import app.feed.LogTag;
import app.feed.MonitorLogger;

import android.widget.EditText;

/**
 * Input field of a login step that can be filled in for the user (SetTextRunnable puts a value in
 * and moves the cursor to its end), with the source and scene its results are logged under.
 * reportResult logs how a fill attempt ended.
 */
public class LoginInputController {
    public EditText editText;
    public String logSource;
    public String logScene;

    public LoginInputController(EditText editText, String logSource, String logScene) {
        this.editText = editText;
        this.logSource = logSource;
        this.logScene = logScene;
    }

    public static void reportResult(LoginInputController controller, boolean success, String message,
                                    String source, String scene) {
        MonitorLogger.log("login input " + (success ? "success" : "failure") + " source=" + source
                + " scene=" + scene + (message != null && message.length() != 0 ? ": " + message : ""),
                success ? LogTag.I : LogTag.E, "");
    }
}
