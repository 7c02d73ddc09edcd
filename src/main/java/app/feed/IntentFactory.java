package app.feed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.ss.android.ugc.aweme.main.homepage.MainActivity;

/**
 * Intents that take the user back into the app after a deep link or an outside page: to the home
 * page, or back to an activity already in the stack.
 */
public final class IntentFactory {
    private IntentFactory() {
    }

    /** The home page, reusing the one in the stack. */
    public static Intent create(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        return intent;
    }

    /** The data url, path and flag of the last gestureNavigateBack call. */
    public static volatile String navigateBackUrl;
    public static volatile String navigateBackPath;
    public static volatile boolean navigateBackFlag;

    /**
     * Called by DownloadFinalProcessor with an in-progress download's data url and text, off the
     * main thread. It keeps what it is given (written with little to go on: nothing shows what the
     * call does with them or what the flag means).
     */
    public static void gestureNavigateBack(String dataUrl, String path, boolean flag) {
        navigateBackUrl = dataUrl;
        navigateBackPath = path;
        navigateBackFlag = flag;
    }

    /** Brings the given activity of the stack back to the front. */
    public static Intent create(Context context, Activity target) {
        Intent intent = new Intent(context, target.getClass());
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        return intent;
    }
}
