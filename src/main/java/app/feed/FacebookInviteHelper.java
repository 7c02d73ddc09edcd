/*
 * Opens the friend-finding flow in whichever Facebook app is installed, trying the main app first
 * and then the lite app. In either of those cases it first shows a dialog, then hands the link
 * opener a function object that captures that dialog. If neither app is found, a popup with a
 * string resource is shown instead, and only when the context is an Activity.
 */
package app.feed;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import com.zhiliaoapp.musically.tg.R;

import java.util.Collections;

import kotlin.ResultKt;

public final class FacebookInviteHelper {

    public static void openFriendsApp(Context context) {
        String facebookPackage = "com.facebook.katana";
        if (isAnyInstalled(Collections.singletonList(facebookPackage))) {
            SafeDialog dialog = new SafeDialog(context);
            dialog.show();
            AppLinkHelper.openLink(SharePlatform.Facebook, new IndexedFunction(dialog, 115));
        } else {
            String litePackage = "com.facebook.lite";
            if (isAnyInstalled(Collections.singletonList(litePackage))) {
                SafeDialog dialog = new SafeDialog(context);
                dialog.show();
                AppLinkHelper.openLink(SharePlatform.FacebookLite, new IndexedFunction(dialog, 116));
            } else {
                // The anchored popup needs an Activity. Any other context type falls through
                // silently, with no feedback at all.
                Activity activity = null;
                if (context instanceof Activity) {
                    activity = (Activity) context;
                }
                if (activity != null) {
                    String message = context.getString(R.string.del);
                    AnchoredPopupToastBuilder builder = new AnchoredPopupToastBuilder(activity);
                    builder.setText(message);
                    builder.show();
                }
            }
        }
    }

    // Without a package manager the package counts as installed.
    private static boolean isAnyInstalled(Iterable<String> packageNames) {
        // Package lookup goes through the globally held application context, not through the
        // context passed to openFriendsApp.
        PackageManager packageManager = AppContextHolder.application.getPackageManager();
        if (packageManager == null) {
            return true;
        }
        for (String packageName : packageNames) {
            try {
                // getPackageInfo throws when the package is absent. The throwable is wrapped by
                // createFailure and discarded, and the loop moves on to the next name.
                packageManager.getPackageInfo(packageName, 0);
                return true;
            } catch (Throwable e) {
                ResultKt.createFailure(e);
            }
        }
        // An empty iterable also ends here and yields false.
        return false;
    }
}
