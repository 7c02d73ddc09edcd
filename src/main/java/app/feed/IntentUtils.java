package app.feed;

import android.content.Context;
import android.content.Intent;

/** Checks and builds the intents an ad deep link opens. */
public final class IntentUtils {
    private IntentUtils() {
    }

    /** Whether some activity handles the intent. */
    public static boolean canResolve(Context context, Intent intent) {
        return AndroidVersion.canResolve(context, intent);
    }

    /** Whether the package is installed with a launcher activity. */
    public static boolean hasHandler(Context context, String packageName) {
        return buildIntent(context, packageName) != null;
    }

    /** The launch intent of the package, or null when it has none. */
    public static Intent buildIntent(Context context, String packageName) {
        return context.getPackageManager().getLaunchIntentForPackage(packageName);
    }
}
