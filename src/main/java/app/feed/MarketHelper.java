package app.feed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Whether an app store on the device can open market:// links.
 */
public final class MarketHelper {
    private MarketHelper() {
    }

    public static boolean isMarketAvailable(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()));
        return intent.resolveActivity(context.getPackageManager()) != null;
    }
}
