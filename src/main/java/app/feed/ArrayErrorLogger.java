package app.feed;

import android.util.Log;

import java.util.Arrays;

/**
 * Logs the values a bridge parameter was allowed to take when the value it got is not one of them
 * (JsonModelBridge, before it throws BridgeParamException).
 */
public final class ArrayErrorLogger {
    private static final String TAG = "JsonModelBridge";

    private ArrayErrorLogger() {
    }

    public static void log(int[] allowedValues) {
        Log.w(TAG, "value not in " + Arrays.toString(allowedValues));
    }
}
