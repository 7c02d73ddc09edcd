package app.feed

import android.util.Log

/** Debug log of the ad code: the message is built and written only in debug mode. */
object AdDebugLog {
    @JvmStatic
    fun debug(message: () -> String) {
        if (DebugModeChecker.isDebugMode()) {
            Log.d("AdDebugLog", message())
        }
    }
}
