/*
 * Builds and sends prefetch requests for one scene. Each URL registered for the scene is parsed,
 * and its query placeholders are filled from the session, the current item or the triggering URI.
 * The result is sent through whichever request service the receiver provides. The callback and
 * start time are stored by session id in one of two timing stores, chosen by service type, so
 * responses can later be timed.
 */
package app.feed

import Y.CapturingCallable
import android.net.Uri
import android.os.SystemClock
import com.lynx.react.bridge.JavaOnlyMap
import com.ss.android.ugc.aweme.bullet.prefetch.LynxPrefetchServiceImpl
import com.ss.android.ugc.aweme.mini_account_impl.AccountManager
import com.ss.android.ugc.aweme.service.impl.I18nManagerServiceImpl
import org.json.JSONObject

class LynxPrefetchTask(private val host: CapturingCallable, private val scene: String, private val uri: Uri) : Function0<Unit> {
    override fun invoke() {
        val serviceImpl = host.receiver as LynxPrefetchServiceImpl
        // Only the "inbox" scene needs a logged-in account; every other scene goes ahead even when
        // no account service exists.
        val isLoggedIn = (scene != "inbox" || AccountManager.getAccountService()?.isLoggedIn() == true)
        if (isLoggedIn) {
            // A scene with no registered URLs sends nothing.
            serviceImpl.sceneUrls[scene]?.let { urls ->
                val configs = mutableListOf<PrefetchRequestConfig>()
                for (urlString in urls) {
                    val parsedUri = Uri.parse(urlString)
                    // URLs without a path are skipped, since the path selects both the priority
                    // entry and the request URL.
                    val path = parsedUri.path ?: continue
                    val hasMapping = PathPriorityConfig.priorities.containsKey(path)
                    // Each query parameter becomes one pair. For a mapped path with the paging
                    // count strategy on, "count" takes the path's priority value instead of its
                    // raw value.
                    val decoded = parsedUri.queryParameterNames.map { paramName ->
                        // Placeholder values are resolved from the current page and session
                        val resolved: String? = if (hasMapping && paramName == "count" && PathPriorityConfig.isPagingCountStrategyEnabled()) {
                            PathPriorityConfig.priorities[path]?.toString()
                        } else {
                            val rawValue = parsedUri.getQueryParameter(paramName) ?: ""
                            when (rawValue) {
                                "__self_user_id" -> AccountManager.getAccountService()?.getCurrentUserId()
                                "__cur_aweme_id" -> CurrentAwemeHolder.currentAweme?.aid
                                "__cur_user_id" -> uri.getQueryParameter("uid")?.takeIf { it.isNotEmpty() }
                                    ?: CurrentAwemeHolder.currentAweme?.author?.uid
                                "__language" -> I18nManagerServiceImpl.createI18nManagerServicebyMonsterPlugin(false).appLanguage
                                "__sticker_id" -> uri.getQueryParameter("effect_id") ?: ""
                                "__alias_cid" -> {
                                    val cid = uri.getQueryParameter("cid")
                                    val aliasCid = uri.getQueryParameter("alias_cid")
                                    // Example: cid=1 and alias_cid=2 give "1,2"; with no alias
                                    // only cid is used, which may itself be null.
                                    if (aliasCid.isNullOrEmpty()) cid else if (cid == null) aliasCid else "$cid,$aliasCid"
                                }
                                "__filter_private" -> {
                                    val uid = AccountManager.getAccountService()?.getCurrentUserId()
                                    if (uid != null) {
                                        val json = LoaderFactory.createLoader(AppEnvironmentHolder.application, "")
                                            .get("userInfo$uid") as? String
                                        // Reads cached user info and yields "1" or "0" from the
                                        // private tab flag. Malformed JSON or a missing key yields
                                        // "0", while no user id or no cached string yields null.
                                        if (json != null) try {
                                            if (JSONObject(json).getJSONObject("tab_settings")
                                                    .getJSONObject("private_tab").getBoolean("show_private_tab")) "1" else "0"
                                        } catch (e: Exception) { "0" } else null
                                    } else null
                                }
                                else -> rawValue
                            }
                        }
                        // A null or empty result falls back to the same-named parameter of the
                        // triggering URI, then to an empty string. For example, "__cur_aweme_id"
                        // with no current item takes that URI's "__cur_aweme_id" parameter.
                        val value = if (resolved == null || resolved.isEmpty()) {
                            uri.getQueryParameter(paramName) ?: ""
                        } else resolved
                        Pair(paramName, value)
                    }.toMap()

                    // Only the path of the registered URL is kept; its scheme and host are
                    // replaced by a fixed base.
                    configs.add(PrefetchRequestConfig("https://api.prefetch.example$path", decoded))
                }

                configs.forEach { req ->
                    val service = serviceImpl.requestProvider.getRequestService()
                    val reqMap = mapOf(
                        "method" to "GET", "url" to req.name, "params" to JavaOnlyMap(req.params),
                        "extra" to JavaOnlyMap(mapOf("requestTrackId" to req.requestId)),
                        "timeout" to 1000000
                    ).let { JavaOnlyMap(it) }

                    // If parsing returns null, nothing is sent for this config.
                    val prefetchReq = RequestParamParser.parse(LynxMapReader(reqMap))
                    if (prefetchReq != null) {
                        // Services of any other type are skipped without notice.
                        when (service) {
                            is RequestMethod -> {
                                val cb = JsbTimingCallback(req)
                                service.sendRequest(prefetchReq, cb, BridgeRuntime.LYNX)
                                // Stored after sending, keyed by the callback's session id, with
                                // an elapsed-realtime start time.
                                TimingTracker.sessions[cb.session.id] = cb
                                TimingTracker.startTimes[cb.session.id] = SystemClock.elapsedRealtime()
                            }
                            is XRequestMethod -> {
                                val cb = LynxTimingCallback(req)
                                service.doRequest(prefetchReq, cb, BridgeRuntime.LYNX)
                                TimingStore.sessions[cb.session.id] = cb
                                TimingStore.startTimes[cb.session.id] = SystemClock.elapsedRealtime()
                            }
                        }
                    }
                }
            }
        }
    }
}
