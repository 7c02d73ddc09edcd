package app.feed;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * "Try again" button of the dialog shown when a feature's download failed: asks the feature's
 * session to install again and logs the click, as ShowRetryDialogAction does.
 */
public final class DownloadErrorClickListener implements DialogInterface.OnClickListener {
    public final Activity activity;
    public final String featureName;
    public final String enterFrom;

    public DownloadErrorClickListener(Activity activity, String featureName, String enterFrom) {
        this.activity = activity;
        this.featureName = featureName;
        this.enterFrom = enterFrom;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        new ShowRetryDialogAction(activity, featureName, enterFrom).invoke();
    }
}
