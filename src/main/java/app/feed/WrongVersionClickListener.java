package app.feed;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * "Update" button of the dialog shown when a feature needs a newer app version: opens this app's
 * page in the store app and logs the click.
 */
public final class WrongVersionClickListener implements DialogInterface.OnClickListener {
    public final Activity activity;
    public final String featureName;

    public WrongVersionClickListener(Activity activity, String featureName) {
        this.activity = activity;
        this.featureName = featureName;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The click is logged whether or not the store opens.
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse(LoadingErrorPopupConstants.marketUriPrefix + activity.getPackageName()));
            intent.setPackage(LoadingErrorPopupConstants.storePackage);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
        FeatureLoadErrorHelper.logEvent("loading_error_popup_click", featureName, "wrong_app_version", "go_to_play_store");
    }
}
