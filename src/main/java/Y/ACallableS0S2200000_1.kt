/*
 * Runs one of seven unrelated jobs, chosen by `type` when `call()` runs, using the four loosely
 * typed constructor slots. The meaning of `primary`, `key`, `secondary` and `source` depends on
 * `type`, and each job casts them to the types it expects, so a mismatched slot throws
 * ClassCastException. Most jobs build and log analytics events. The others insert an Aweme into a
 * cached page list, translate a description, or turn a profile share link into QR code data that
 * is handed to caller-supplied callbacks.
 */
package Y

import android.text.TextUtils
import app.feed.DescriptionViewModel
import app.feed.FollowRecord
import app.feed.ErrorResult
import app.feed.AppLogEventTracker
import app.feed.ExceptionReporter
import app.feed.EventBusPoster
import app.feed.FollowRecordBatch
import X.ImpressionTracker
import app.feed.IntRef2
import app.feed.JsonAwemeParser
import app.feed.JsonToMapUtils
import app.feed.MapUtils
import app.feed.ObjectRef4
import app.feed.ProfileServiceProxy
import app.feed.ProfileWorksViewModel
import app.feed.QrCodeHelper
import app.feed.ResultUtils
import com.ss.android.common.lib.AppLogNewUtils
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.model.TextExtraStruct
import com.ss.android.ugc.aweme.translation.api.TranslationApi
import org.json.JSONObject
import java.util.concurrent.Callable
import java.util.concurrent.atomic.AtomicInteger

class ACallableS0S2200000_1(
    var primary: Any?,
    var key: kotlin.String?,
    var secondary: Any?,
    var source: kotlin.String?,
    val type: kotlin.Int,
) : Callable<Any?> {

    /**
     * Converts the Aweme in `secondary` to Gson JSON, then through convertAwemeInfo and toMap, and
     * inserts a copy at the IntRef2 index into the "list" of the page state for `key`.
     * postMemoryUpdate still runs when no list exists. Any exception, including a bad index or
     * cast, is swallowed and skips the post.
     */
    fun appendToPageList() {
        try {
            val map = EventBusPoster.pageStates[key]
            val list = map?.get("list") as? MutableList<Any?>
            if (list != null) {
                val idx = (primary as IntRef2).element
                val parser = JsonAwemeParser.forKey(source)
                val aweme = secondary as Aweme
                val json = parser.gson.toJson(aweme)
                list.add(idx, MapUtils.copyOf(JsonToMapUtils.toMap(JsonAwemeParser.convertAwemeInfo(JSONObject(json)))))
            }
            EventBusPoster.postMemoryUpdate(key, false)
        } catch (e: Exception) {
        }
    }

    fun logImpression() {
        ImpressionTracker.logImpression(
            primary as AtomicInteger,
            key,
            (secondary as ObjectRef4<*>).element as String,
            source,
        )
    }

    fun logChallengeClick() {
        val params = LinkedHashMap<String, String?>()
        val textExtra = secondary as TextExtraStruct
        val aweme = primary as Aweme?
        val imprId = key
        // Falls back to the Aweme's requestId when `key` is null or empty, and to "" if the Aweme
        // is also null; key "" with requestId "r1" gives "r1".
        params["impr_id"] = if (TextUtils.isEmpty(imprId)) aweme?.requestId ?: "" else imprId
        params["group_id"] = aweme?.aid ?: ""
        params["author_id"] = aweme?.authorUid ?: ""
        params["tag_id"] = textExtra.cid
        params["enter_from"] = source
        params["is_from_video"] = "1"
        // Inverted on purpose: commerce tags report "0".
        params["is_search_tag_scene"] = if (textExtra.isCommerce) "0" else "1"
        AppLogEventTracker.logMap("challenge_title_click", params)
    }

    /**
     * Returns a Pair of title and description translations, both sent `key` and the view model's
     * current text. The title is requested only when photo-mode info has a title, otherwise it is
     * null. Any failure is reported with status_code -1 and null is returned, so a title that
     * already succeeded is dropped.
     */
    fun translateTexts(): Any? {
        return try {
            val aweme = secondary as Aweme
            val vm = primary as DescriptionViewModel
            val desc = vm.currentText
            val photoImageInfo = aweme.photoModeImageInfo
            val title = if (photoImageInfo != null && photoImageInfo.hasTitle()) {
                TranslationApi.getApi().getTitleTranslation(key, desc).execute().body
            } else null
            val bodyDesc = TranslationApi.getApi().getDescriptionTranslation(key, desc).execute().body
            Pair(title, bodyDesc)
        } catch (e: Exception) {
            e.message
            val errorInfo = arrayOf(
                Pair("status_code", "-1"),
                Pair("message", e.message),
            )
            ExceptionReporter.report(6, source, secondary as Aweme, MapUtils.fromPairs(*errorInfo))
            null
        }
    }

    fun logVideoPinEvent() {
        val params = LinkedHashMap<String, String?>()
        val aweme = secondary as Aweme
        params["author_id"] = aweme.authorUid
        params["group_id"] = aweme.aid
        params["is_self"] = if ((primary as ProfileWorksViewModel).isCurrentUser()) "1" else "0"
        // Reflects the Aweme's pin state at logging time; `key` supplies the event name.
        params["pin_status"] = if (aweme.isTop()) "pin" else "unpin"
        params["video_type"] = source
        AppLogEventTracker.logMap(key, params)
    }

    fun logFollowRetry() {
        val json = JSONObject()
        val enterEvent = secondary as FollowRecord
        val batch = primary as FollowRecordBatch
        json.put("enter_from", enterEvent.eventLabel)
        json.put("action", key)
        json.put("from", source)
        // indexOf gives -1 when the record is not in the batch.
        json.put("index", batch.records.indexOf(enterEvent))
        json.put("total_count", batch.records.size)
        json.put("from_local", if (enterEvent.fromLocal) 1 else 0)
        AppLogNewUtils.onEventV3("follow_auto_retry_action", json)
    }

    // Passes the QR code data to the success callback; any failure goes to the error callback.
    fun resolveShareLink(): Any? {
        // Catches Throwable, not just Exception, so every failure in fetchShareUrl reaches the
        // error callback below.
        val result: Any? = try {
            val onSuccess = primary as (String) -> Unit
            fetchShareUrl(onSuccess)
            Unit
        } catch (e: Throwable) {
            ErrorResult(e)
        }
        val onError = secondary as (Throwable) -> Unit
        ResultUtils.exceptionOrNull(result)?.let { onError(it) }
        // Unit on success, or the ErrorResult wrapping the failure (the tree's form of a Kotlin Result).
        return result
    }

    /**
     * Every success calls onSuccess once and returns. Any path that yields no QR content falls
     * through to the final throw, which resolveShareLink turns into an error callback.
     */
    private fun fetchShareUrl(onSuccess: (String) -> Unit) {
        val profileUser = ProfileServiceProxy.INSTANCE.getUser(true)
        // A user other than `key`, including no signed-in user, gets a short link built from `key`
        // and `source`. When there is no user and `key` is null, the else branch is taken and `!!`
        // throws, which is reported as an error.
        if (profileUser?.uid != key) {
            val shortLinkSource = source
            if (shortLinkSource != null) {
                val qrContent = QrCodeHelper.createShortLink(key, shortLinkSource)
                if (qrContent != null) {
                    onSuccess(QrCodeHelper.createQrCodeDataUri(qrContent, 256))
                    return
                }
            }
        } else {
            val uid = profileUser!!.uid
            val cachedUid = QrCodeHelper.cache.getString(QrCodeHelper.uidKey, null)
            // The cached share URL is only reused for the same user while it is still fresh.
            if (cachedUid == uid &&
                System.currentTimeMillis() - QrCodeHelper.cache.getLong(QrCodeHelper.lastTimeStampKey, -1L) <= QrCodeHelper.qrCacheDuration
            ) {
                val cachedUrl = QrCodeHelper.cache.getString(QrCodeHelper.shareUrlKey, null)
                if (cachedUrl != null) {
                    onSuccess(QrCodeHelper.createQrCodeDataUri(cachedUrl, 256))
                    return
                }
            }
            // With no share URL, this throws straight to the error callback.
            val shareUrl = profileUser.shareInfo?.shareUrl ?: throw Exception("")
            val qrContent = QrCodeHelper.createShortLink(profileUser.uid, shareUrl)
            if (qrContent != null) {
                // Caches the fresh link under `key`, which equals the user's uid on this branch.
                QrCodeHelper.storeShareUrl(key, qrContent)
                onSuccess(QrCodeHelper.createQrCodeDataUri(qrContent, 256))
                return
            }
        }
        throw Exception("")
    }

    /**
     * Returns Unit for the logging jobs and appendToPageList, a Pair or null for translation, Unit
     * or ErrorResult for the share link, and null for unknown types.
     */
    override fun call(): Any? {
        return when (type) {
            0 -> appendToPageList()
            1 -> logImpression()
            2 -> logChallengeClick()
            3 -> translateTexts()
            4 -> resolveShareLink()
            5 -> logVideoPinEvent()
            6 -> logFollowRetry()
            else -> null
        }
    }
}
