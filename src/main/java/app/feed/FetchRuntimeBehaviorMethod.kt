/*
 * Gathers runtime diagnostics for the x.fetchRuntimeBehavior bridge call, which runs on the IO
 * thread type. handle passes the callback to OffMainThreadRunner and then flushes network logs.
 * buildRuntimeBehavior assembles a JSON object from enabled feedback strategies, the stored logout
 * log and an optional loader preview, catching failures entry by entry so one bad source does not
 * drop the rest. getCacheDirectory keeps the context cache directory in CacheDirHolder.
 */
package app.feed

import Y.ARunnableS2S0100000_1
import android.content.Context
import com.bytedance.keva.KevaImpl
import java.io.File
import org.json.JSONException
import org.json.JSONObject

class FetchRuntimeBehaviorMethod : BaseBridgeMethod() {

    override fun handle(params: MapReader, callback: ResultCallback, context: BridgeScope) {
        OffMainThreadRunner.runOrPost(
            ARunnableS2S0100000_1(callback, 51),
            ExposeCallbackHandler(callback, 54)::invoke
        )

        NetworkLogFlusher.flush()
    }

    override fun getName(): String = "x.fetchRuntimeBehavior"

    override fun getThreadType(): ThreadType = ThreadType.IO

    companion object {
        @JvmStatic
        fun getCacheDirectory(context: Context): File {
            // The stored directory is reused only while CacheDirHolder marks it valid. Otherwise
            // the context's cache dir is fetched and stored, and this method does not set the
            // valid flag.
            return if (CacheDirHolder.cacheDir != null && CacheDirHolder.cacheDirValid) {
                CacheDirHolder.cacheDir!!
            } else {
                val cacheDir = context.cacheDir
                CacheDirHolder.cacheDir = cacheDir
                cacheDir
            }
        }

        @JvmStatic
        fun buildRuntimeBehavior(asyncLoaderPreview: String?): JSONObject {
            val result = JSONObject()
            if (FeedbackRecorder.isEnabled()) {
                val feedbackMap = linkedMapOf<String?, String>()
                // Each strategy is tried on its own: one that throws is printed and skipped, an
                // empty message is dropped, and a later strategy of the same type replaces the
                // earlier entry.
                for (strategy in FeedbackRecorder.strategies) {
                    try {
                        val message = strategy.buildMessage()
                        if (!message.isNullOrEmpty()) {
                            feedbackMap[strategy.getType()] = message
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                for ((key, value) in feedbackMap) {
                    try {
                        // A null type makes JSONObject.put throw, so that entry is dropped
                        // silently.
                        result.put(key, value)
                    } catch (ignored: Throwable) {
                    }
                }
            }

            // Starts as "error", so a failed read of the logout repo is reported as that string;
            // an empty repo turns it into null and then "".
            var logoutInfo: String? = "error"
            try {
                val all = KevaImpl.getRepo("user_logout_log", 0).all
                if (all.isEmpty()) {
                    logoutInfo = null
                } else {
                    val builder = StringBuilder()
                    // Entries are joined as "key:value " and last_time is left out. For example,
                    // {a=1, last_time=5} gives "a:1 ", while a repo holding only last_time gives
                    // "" and therefore no logout_info.
                    for ((key, value) in all) {
                        if (key != "last_time") {
                            builder.append(key).append(":").append(value).append(" ")
                        }
                    }
                    logoutInfo = builder.toString()
                }
            } catch (ignored: Exception) {
            }

            if (logoutInfo == null) {
                logoutInfo = ""
            }

            // The literal text "null" counts as no preview.
            if (FeedbackUlSettings.isEnabled() && !asyncLoaderPreview.isNullOrEmpty() && asyncLoaderPreview != "null") {
                try {
                    result.put("abnor_abclone", asyncLoaderPreview)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }

            if (!logoutInfo.isNullOrEmpty()) {
                try {
                    result.put("logout_info", logoutInfo)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }

            return result
        }
    }
}
