package app.feed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Whether an app store on the device can open market:// links, and opening a store link in a
 * given store app.
 */
public final class MarketHelper {
    private MarketHelper() {
    }

    public static boolean isMarketAvailable(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()));
        return intent.resolveActivity(context.getPackageManager()) != null;
    }

    /**
     * Opens uri in the app with the given package. Returns false, opening nothing, when that app
     * is missing or cannot handle the link.
     */
    public static boolean openMarket(Context context, Uri uri, String packageName) {
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.setPackage(packageName);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        if (!IntentUtils.canResolve(context, intent)) {
            return false;
        }
        context.startActivity(intent);
        return true;
    }
}
