/*
 * Handles the try-again choice after a loading error. When CommandDispatcher has a session for
 * sceneKey, it retries that session on the activity with a new InstallConfig whose enterFrom is
 * errorReason.
 */
package app.feed;

import android.app.Activity;

import java.util.LinkedHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ShowRetryDialogAction extends LambdaBase implements Function0 {
    public Activity activity;
    public String sceneKey;
    public String errorReason;

    public ShowRetryDialogAction(Activity activity, String str, String str2) {
        super(0);
        this.activity = activity;
        this.sceneKey = str;
        this.errorReason = str2;
    }

    @Override
    public final Object invoke() {
        EditSession sceneSession = CommandDispatcher.findSession(this.sceneKey);
        if (sceneSession != null) {
            Activity activity = this.activity;
            InstallConfig installConfig = new InstallConfig();
            installConfig.enterFrom = this.errorReason;
            new LinkedHashMap<>().put("is_retry", true);
            sceneSession.retry(activity, installConfig);
        }
        // Logged whether or not a session was found, so each click is counted.
        LoadingErrorPopupConstants.logEvent("loading_error_popup_click", this.sceneKey, "download_error", "try_again_later");
        return Unit.INSTANCE;
    }
}
