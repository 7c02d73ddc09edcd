package app.feed;

import android.content.Context;

/**
 * What an ad web sheet keeps for its activity, released when the sheet is destroyed
 * (AdBottomSheetCallback.onDestroyed).
 */
public final class AdSheetHelper {
    private AdSheetHelper() {
    }

    /**
     * No sheet stores anything here in this build (no caller hands the helper a web view or
     * state), so there is nothing to let go of.
     */
    public static void release(Context context) {
    }
}
