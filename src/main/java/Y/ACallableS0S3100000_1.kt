/*
 * Runs one of three jobs chosen by `type`: posting a shortened share URL to the main looper,
 * syncing cached profile state from a finished network call, or logging a touch point click.
 * `payload`, `action`, `from` and `extra` are reused per job. In the profile job, `action` is the
 * request path, `from` the uid it was made for, `extra` the response body and `payload` the
 * request. Profile updates go to ProfileRepository only when that uid matches the signed-in
 * account.
 */
package Y

import android.net.Uri
import android.os.SystemClock
import app.feed.DeviceSimHelper
import app.feed.EventParams
import app.feed.AppLogEventTracker
import app.feed.FormRequestBody
import app.feed.AppGsonConverter
import app.feed.MainLooperPoster
import app.feed.ProfileRepository
import app.feed.RegionHelper
import app.feed.RequestBodyParser
import app.feed.RequestHolder
import app.feed.SharePlatform
import app.feed.ShareHelper
import app.feed.TouchPoint
import shared.containsText
import com.google.gson.JsonObject
import com.ss.android.ugc.aweme.account_api.ProfileResponse
import com.ss.android.ugc.aweme.mini_account_impl.AccountManager
import com.ss.android.ugc.aweme.profile.model.CommitUserResponse
import com.ss.android.ugc.aweme.profile.model.User
import java.io.ByteArrayOutputStream
import java.util.Locale
import java.util.Objects
import java.util.concurrent.Callable

class ACallableS0S3100000_1(
    var payload: Any?,
    var action: kotlin.String,
    var from: kotlin.String,
    var extra: kotlin.String,
    val type: kotlin.Int,
) : Callable<Any?> {

    fun postShortenedShare() {
        // The URL is the `from` prefix plus the shortened share URL, which is handed with this
        // callable to a runnable on the main looper.
        val url = from + ShareHelper.shortenShareUrl(extra, payload as SharePlatform)
        MainLooperPoster.post3(ARunnableS1S1100000_1(this, url, 11))
    }

    /**
     * Path checks run in order and the first substring match wins. Unmatched paths do nothing, and
     * the method always returns 0.
     */
    fun handleProfileResponse(): Any? {
        if (action.containsText("/lite/v2/user/profile/self/", false) ||
            action.containsText("/aweme/v1/user/profile/self/", false) ||
            action.containsText("/lite/v2/user/detail/self/", false)
        ) {
            val uid = from
            val response = AppGsonConverter.fromJson(extra, ProfileResponse::class.java)
            if (response.status_code == 0) {
                val userJson = response.user
                if (userJson != null) {
                    val json = userJson.toString()
                    val user = AppGsonConverter.fromJson(json, User::class.java)
                    val currentUid = ProfileRepository.accountService.getUserId()
                    // All three uids must agree and be non-empty, so a profile fetched for another
                    // account is never stored as self.
                    if (currentUid != null && currentUid.isNotEmpty() && user.uid == currentUid && uid == user.uid) {
                        // Stores the raw JSON before posting the update and replacing the user, so
                        // observers of the post can read it.
                        ProfileRepository.state.userJson = userJson
                        ProfileRepository.postProfileUpdate(user.uid, json, user)
                        ProfileRepository.updateUser(user)
                    }
                }
            }
        } else if (action.containsText("/aweme/v1/user/settings/", false)) {
            val uid = from
            val body = extra
            val currentUid = ProfileRepository.accountService.getUserId()
            if (uid == currentUid) {
                val settings = AppGsonConverter.fromJson(body, JsonObject::class.java)
                // Settings are applied and persisted only if the parsed JSON passes
                // isValidResponse.
                if (ProfileRepository.isValidResponse(settings)) {
                    ProfileRepository.updateSettings(uid, settings)
                    ProfileRepository.saveCreationSetting(currentUid, body)
                }
            }
        } else if (action.containsText("/aweme/v1/user/set/settings/", false)) {
            val uid = from
            val request = payload as RequestHolder
            val currentUid = ProfileRepository.accountService.getUserId()
            if (uid == currentUid) {
                val body = request.body
                if (body != null && body is FormRequestBody) {
                    val out = ByteArrayOutputStream()
                    body.writeTo(out)
                    // Writes the form body out and parses it as a query string; the "?" prefix
                    // lets Uri decode it. "field=a&value=1" patches property "a" to "1" in the
                    // cached in_app_push_setting.
                    val uri = Uri.parse("?" + out.toString())
                    val field = uri.getQueryParameter("field")
                    if (field != null) {
                        val value = uri.getQueryParameter("value")
                        if (value != null) {
                            val settings = ProfileRepository.state.settings
                            if (settings != null) {
                                val element = settings.get("in_app_push_setting")
                                if (element != null) {
                                    Objects.requireNonNull(element, "")
                                    (element as JsonObject).addProperty(field, value)
                                }
                            }
                        }
                    }
                }
                // Sent for any request by the current user, even when the body has no usable field
                // or value.
                ProfileRepository.handler.sendEmptyMessageDelayed(16, 2000L)
            }
        } else if (action.containsText("/aweme/v1/commit/user/", false)) {
            val uid = from
            val commitUidJson = extra
            val request = payload as RequestHolder
            val currentUid = ProfileRepository.accountService.getUserId()
            if (uid == currentUid) {
                val body = request.body
                if (body != null) {
                    // Non-form bodies pass null to parseFormBody.
                    val form = if (body is FormRequestBody) body else null
                    val params = RequestBodyParser.parseFormBody(form)
                    val field = params?.get("field")
                    var switchText = ""
                    if (field != null) {
                        // Maps the changed field to a label; unknown fields leave "" and skip the
                        // update.
                        switchText = when (field) {
                            "unique_id" -> "username"
                            "avatar_uri" -> "photo"
                            "nickname" -> "nickname"
                            "signature" -> "bio"
                            else -> switchText
                        }
                    }
                    if (switchText.isNotEmpty()) {
                        val commitUser = AppGsonConverter.fromJson(commitUidJson, CommitUserResponse::class.java)
                        ProfileRepository.handleSelfUpdate(switchText, currentUid, commitUser.user, false)
                    }
                }
            }
        }
        SystemClock.elapsedRealtime()
        return 0
    }

    fun logTouchPointClick() {
        val params = EventParams()
        val touchPoint = payload as TouchPoint
        // Region is lowercased with the default locale.
        params.put("region", RegionHelper.getRegion().lowercase(Locale.getDefault()))
        params.put("campaign", touchPoint.eventParams.campaign)
        params.put("gameplay", touchPoint.eventParams.gameplay)
        params.put("touch_point_id", touchPoint.touchpointId)
        params.put("touch_point_name", touchPoint.touchpointName)
        params.put("launch_plan_id", touchPoint.launchPlanId)
        params.put("pop_name", action)
        params.put("vv_cnt", DeviceSimHelper.simCacheCount)
        params.put("cold_start_cnt", DeviceSimHelper.simCacheVersion)
        params.put("status", from)
        params.put("is_login", if (AccountManager.getInstance().hasUser()) "1" else "0")
        params.put("click_position", extra)
        AppLogEventTracker.logMap("touch_point_click", params.params)
    }

    /**
     * Returns Unit for jobs 0 and 2, 0 for job 1, and null for unknown types.
     */
    override fun call(): Any? {
        return when (type) {
            0 -> postShortenedShare()
            1 -> handleProfileResponse()
            2 -> logTouchPointClick()
            else -> null
        }
    }
}
