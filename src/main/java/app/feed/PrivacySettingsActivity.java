package app.feed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * The account privacy settings page, opened from the publish settings' permission switch
 * (PublishSettingsFragment). It is started only when the app declares it, so a build without the
 * page leaves the click without effect.
 */
public final class PrivacySettingsActivity extends Activity {

    public static void startActivity(Context context) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, PrivacySettingsActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        }
    }
}
