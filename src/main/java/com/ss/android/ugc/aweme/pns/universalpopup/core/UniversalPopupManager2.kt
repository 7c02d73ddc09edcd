/*
 * Requests popups for a scene through the V1 popup repository and shows them in
 * UniversalPopupActivity2. showPopup passes the fetch task, on the main executor, to a
 * PopupResultHandler built from the same arguments, in the same order, that handleResponse takes.
 * handleResponse logs each response. It cancels the callback on failure, on an empty result or for
 * the post-launch scene. Otherwise it shows the popups directly or hands the callback a deferred
 * PopupShowTask. showPopups stores the listener and repository under a new id in the companion
 * maps and passes that id to the activity.
 */
package com.ss.android.ugc.aweme.pns.universalpopup.core

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.feed.ArrayAccessor
import app.feed.LaunchSceneCopy
import app.feed.CollectionReadUtils
import app.feed.LazyFactory
import app.feed.NumberParser
import app.feed.SettableLiveData
import app.feed.PopupActionListener
import app.feed.PopupComponent
import app.feed.PnsPopupEventLogger
import app.feed.PopupManagerProvider
import app.feed.PopupRegistry
import app.feed.BannerFragment
import app.feed.PopupStyle
import app.feed.PopupRepository
import app.feed.PopupRequestCallback
import app.feed.PopupShowTask
import app.feed.ProviderFallbackServiceLocator
import app.feed.TaskExecutor
import app.feed.UniversalPopup
import app.feed.UniversalPopupResponse
import com.ss.android.ugc.aweme.pns.universalpopup.api.UniversalPopupService2
import com.ss.android.ugc.aweme.pns.universalpopup.api.network.UniversalPopupApi
import com.ss.android.ugc.aweme.pns.universalpopup.api.network.UniversalPopupApi2
import com.ss.android.ugc.aweme.pns.universalpopup.core.ui.UniversalPopupActivity2
import java.util.concurrent.atomic.AtomicInteger

class UniversalPopupManager2 : UniversalPopupService2 {
    /**
     * incrementAndGet starts from 0, so the first popup activity id is 1.
     */
    @JvmField
    var popupIdCounter: AtomicInteger = AtomicInteger(0)

    companion object {
        @JvmField
        var popupApi: UniversalPopupApi? = null
        @JvmField
        var popupApi2: UniversalPopupApi2? = null
        @JvmField
        val registry = PopupRegistry()
        /** The registry UniversalPopupActivity2 creates popup components from; a dialog ("pop") is a BannerFragment. */
        @JvmField
        val helper = registry.apply { popupClasses[PopupStyle.DIALOG.value] = BannerFragment::class.java }
        @JvmField
        val apiHolderLazy = LazyFactory.create(ArrayAccessor.getArr(7))
        @JvmField
        val apiHolderLazy2 = LazyFactory.create(ArrayAccessor.getArr(8))
        @JvmField
        val serviceLazy = LazyFactory.create(ArrayAccessor.getArr(9))
        // Set to true by reset and to false whenever a non-empty response is handled for a scene
        // other than post-launch.
        @JvmField
        val pendingFlag = SettableLiveData<Boolean>()
        // Keyed by the activity id string from showPopups, which is the same value sent as
        // "universal_popup_activity_id".
        @JvmField
        val responseHandlers: MutableMap<String, PopupActionListener> = mutableMapOf()
        @JvmField
        val responseRequestApis: MutableMap<String, PopupRepository> = mutableMapOf()
        // Filled only for the post-launch scene, keyed by each popup's popupId.
        @JvmField
        var responseResults: MutableMap<String, UniversalPopup> = mutableMapOf()

        // A service registered with the locator takes priority. Otherwise one manager is created
        // lazily under a class lock and kept in the locator's fallback field.
        @JvmStatic
        fun getInstance(): UniversalPopupService2 =
            (ProviderFallbackServiceLocator.getService(UniversalPopupService2::class.java, false) as UniversalPopupService2?) ?: run {
                if (ProviderFallbackServiceLocator.universalPopupManager == null) {
                    synchronized(UniversalPopupService2::class.java) {
                        if (ProviderFallbackServiceLocator.universalPopupManager == null) {
                            ProviderFallbackServiceLocator.universalPopupManager = UniversalPopupManager2()
                        }
                    }
                }
                ProviderFallbackServiceLocator.universalPopupManager as UniversalPopupManager2
            }

        @JvmStatic
        fun handleResponse(
            function: ((String) -> Unit)?,
            callback: PopupRequestCallback?,
            s: String,
            z: Boolean,
            manager: UniversalPopupManager2,
            scene: Int,
            context: Context,
            listener: PopupActionListener?,
            popupApi: PopupRepository?,
            task: TaskExecutor<UniversalPopupResponse>
        ): Unit? {
            // On failure, NumberParser.parseOrNull turns the error message into the logged code,
            // with -1 when the message or its parse is null. The method returns null here and Unit
            // only when popups are handled.
            if (task.isFailed) {
                function?.invoke(task.error.message ?: "")
                callback?.onCancel()
                PopupManagerProvider.getDefaultManager()
                PnsPopupEventLogger.logApiResponse(s, task.error.message?.let { NumberParser.parseOrNull(it) } ?: -1, "null")
                return null
            }
            PopupManagerProvider.getDefaultManager()
            val response = task.result
            // Only the first popup's business is logged; it is null when the list is empty.
            val popup = CollectionReadUtils.getOrNull(response.popups, 0)
            PnsPopupEventLogger.logApiResponse(s, 0, popup?.business)
            // For the post-launch scene, every popup is cached by popupId and none is shown,
            // because the check below cancels it.
            if (z) {
                val cfg = response.mscConfig
                cfg?.length
                response.popups.forEach { responseResults.put(it.popupId, it) }
            }
            // For example, with z true and two popups, both are cached, the callback is cancelled
            // and null is returned.
            if (!response.popups.isNotEmpty() || z) {
                callback?.onCancel()
                return null
            } else {
                pendingFlag.update(false)
                if (callback != null) {
                    // Headers come from the first popup. For business "x" and policyVersion 3,
                    // content_popup_id is "x_3". Extra entries are added last, so they overwrite
                    // keys with the same name.
                    val headers = mutableMapOf<String, String?>()
                    val popup0 = response.popups[0]
                    if (popup0 != null) {
                        headers.put("content_popup_id", "${popup0.business}_${popup0.policyVersion}")
                        headers.put("business", popup0.business)
                        headers.put("style", popup0.style)
                        popup0.extra?.let { headers.putAll(it) }
                    }
                    // With a callback, showing is deferred: the callback receives the headers and
                    // a PopupShowTask to run when it chooses. Without a callback, popups are shown
                    // at once.
                    val target = PopupShowTask(manager, scene, task, context, listener, popupApi)
                    callback.onRequest(headers, target as () -> Unit)
                } else {
                    manager.showPopups(scene, response, context, listener, popupApi)
                }
            }
            return Unit
        }
    }

    override fun reset() {
        pendingFlag.update(true)
    }

    fun showPopups(
        i: Int,
        response: UniversalPopupResponse,
        context: Context,
        listener: PopupActionListener?,
        repo: PopupRepository?
    ) {
        if (response?.popups?.isNotEmpty() != true) return
        val popup = response
        // Listener and repository are stored under the same id, so the activity can be matched
        // with both of them.
        val id = popupIdCounter.incrementAndGet()
        if (listener != null) responseHandlers.put(id.toString(), listener)
        if (repo != null) responseRequestApis.put(id.toString(), repo)
        context.startActivity(Intent(context, UniversalPopupActivity2::class.java).apply {
            addFlags(268435456)
            addFlags(65536)
            putExtras(Bundle().apply {
                putSerializable("universal_popup_response", popup)
                putInt("universal_popup_scene", i)
                putInt("universal_popup_activity_id", id)
            })
        })
    }

    override fun showPopup(
        i: Int,
        context: Context,
        listener: PopupActionListener?,
        callback: PopupRequestCallback?,
        map: Map<String, String>?
    ) {
        // Does nothing until both setApi overloads have received non-null APIs; setting either to
        // null disables it again.
        if (popupApi == null || popupApi2 == null) return
        val j = PopupManagerProvider.getRepositoryV1()
        // True only for the post-launch scene, which caches popups instead of showing them.
        val z = i == LaunchSceneCopy.SCENE_POST_APP_LAUNCH.code
        // The path is only used as the logged request name: "/policy/notice/" when the V1
        // repository is the V2 one, otherwise "/popup/dispatch/".
        val s = if (j == PopupManagerProvider.getRepositoryV2() as PopupRepository) "/policy/notice/" else "/popup/dispatch/"
        j.fetchPopup(i, map ?: emptyMap()).continueWith(
            PopupResultHandler(null, callback, s, z, this, i, context, listener, j),
            TaskExecutor.mainExecutor,
            null
        )
    }

    /**
     * A null API clears the companion field but leaves the repository's existing api unchanged.
     */
    override fun setApi(api: UniversalPopupApi2?) {
        popupApi2 = api
        val ty = PopupManagerProvider.getRepositoryV2()
        if (api != null) {
            ty.api = api
        }
        PopupManagerProvider.getRepositoryV2()
    }

    /**
     * As with the V2 overload, only a non-null API is copied to the V1 repository.
     */
    override fun setApi(api: UniversalPopupApi?) {
        popupApi = api
        val tx = PopupManagerProvider.getRepositoryV1()
        if (api != null) {
            tx.api = api
        }
        PopupManagerProvider.getRepositoryV1()
    }

    override fun registerPopup(c: Class<out PopupComponent>, s: String) {
        // Registering under an existing style key replaces that class; for example, the DIALOG
        // style value would replace BannerFragment.
        registry.popupClasses.put(s, c)
    }

}
