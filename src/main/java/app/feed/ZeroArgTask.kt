/*
 * Provides the zero-argument counterpart of the keyed lambdas. It implements both Function0 and
 * Runnable, so one instance can go to an executor or a handler, and run discards the result of
 * invoke. The kind picks one of 13 actions, and each action casts owner to the type it needs and
 * reads key. These actions update page state, merge profile JSON into the cached user, finish
 * nearby and QR scans with navigation and logging, prune recommended users, forward player
 * lifecycle events and schedule background calls.
 */
package app.feed

import Y.ACallableS5S0100000_2
import callables.ObjectStringCallable
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.ss.android.ugc.aweme.compliance.business.serviceimpl.ProtectionServiceImpl
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.profile.qrcode.scan.QRCodeScanActivity
import java.util.Collections
import java.util.concurrent.ExecutorService

/** Zero-argument lambda dispatched by kind over a captured owner and key. */
class ZeroArgTask(@JvmField var owner: Any?, @JvmField var key: String?, @JvmField val kind: Int) : LambdaBase(0), Function0<Any?>, Runnable {
    /** Runs the task, as PairCallback posts it to the main thread. */
    override fun run() {
        invoke()
    }

    /**
     * Kinds outside 0..12 return null.
     */
    override fun invoke(): Any? = when(kind) {
        0 -> invoke0()
        1 -> invoke1()
        2 -> invoke2()
        3 -> invoke3()
        4 -> invoke4()
        5 -> invoke5()
        6 -> invoke6()
        7 -> invoke7()
        8 -> invoke8()
        9 -> invoke9()
        10 -> invoke10()
        11 -> invoke11()
        12 -> invoke12()
        else -> null
    }

    fun invoke0(): Any? = run {
        val pState = (owner as PageStateHolder).pageState()
        val path = key
        // The page flag is set before the kind-40 callable is queued, so the flag already holds
        // when the background work starts.
        MainThreadUtils.setIfChanged(pState.flag, true); TaskExecutor.call(ObjectStringCallable(pState, path, 40), ThreadPools.executor(), null)
        Unit
    }

    // kind=1: copies the profile fields from the owner JSON into the cached user JSON,
    //   then marks the key as the user's bold field.
    fun invoke1(): Any? {
        run {
            var m = ProfileRepository.state.userJson
            if (m == null) {
                // Loads the cached user once. If the JSON is still null, the copy step is skipped
                // but the bold-field step below still runs.
                ProfileRepository.loadCachedUser()
                m = ProfileRepository.state.userJson ?: return@run
            }
            // Only these eight keys are copied. JsonObject.add replaces an existing member, and
            // keys absent from owner leave the cached values untouched.
            for (k in listOf("avatar_larger", "avatar_medium", "avatar_thumb", "avatar_168x168", "avatar_300x300", "unique_id", "nickname", "signature")) {
                val v = (owner as JsonObject).get(k)
                if (v != null) m.add(k, v)
            }
            ProfileRepository.state.userJson = m
        }
        val boldUid = key
        val bu: User? = ProfileRepository.state.user
        if (bu != null) {
            val cur = bu.boldFields ?: emptyList<String>()
            // The list is replaced rather than appended to. With bold fields ["a","b"] and key
            // "c", the user ends with ["c"], and bold_fields in the JSON is written only when the
            // JSON exists.
            if (!cur.contains(boldUid)) {
                val newList = ArrayList<String?>()
                newList.add(boldUid)
                bu.boldFields = newList
                val m2 = ProfileRepository.state.userJson
                if (m2 != null) {
                    val arr = JsonArray()
                    for (a in newList) arr.add(a)
                    m2.add("bold_fields", arr)
                }
            }
        }
        return Unit
    }

    fun invoke2(): Any? = run {
        val nearby = owner as PairCallback
        // The transfer page opens before the callback runs and before the results are logged.
        NearbyNavigator.openTransferPage(nearby.key, key!!, "nearby_scan")
        nearby.callback.run()
        System.currentTimeMillis()
        // scan_duration is now minus the activity start time. A start of 1000 read at 3500 logs
        // 2500.
        EventParams().apply { put("is_success", 1); put("scanned_uid", nearby.key); put("scan_duration", System.currentTimeMillis() - nearby.host.activity2.startTime) }
            .also { y -> AppLogEventTracker.logMap("nearby_qr_code_scan_response", y.params) }
        // This duration counts from the callback's own timestamp, not from the activity start.
        NearbyPerfLogger.logDuration("nearby_bluetooth_scan_pair_finish", System.currentTimeMillis() - nearby.timestamp)
        Unit
    }

    fun invoke3(): Any? = run {
        val action = owner as ScanResultAction
        val h = action.handler as QRCodeScanHandler
        ProfileServiceProxy.INSTANCE.openProfile(key, "scan", "scan_cam", false)
        EventParams().apply { put("scanned_uid", key); put("scan_duration", System.currentTimeMillis() - (h.activity as QRCodeScanActivity).startTime) }
            .also { y -> AppLogEventTracker.logMap("qr_code_scan_success", y.params) }
        val followVal = LinkedHashMap<String, String?>().apply {
            put("enter_from", "scan")
            put("enter_method", "scan_cam")
            put("to_user_id", key)
            // The compliance params go in last, so any of them sharing a name with the three keys
            // above overwrite those values.
            putAll(ProtectionServiceImpl.getInstance().getComplianceParams())
        }
        AppLogEventTracker.logMap("enter_personal_detail", followVal)
        (h.activity as QRCodeScanActivity).startTime = System.currentTimeMillis()
        (action.dialog as ClosableLoadingDialog).dismiss()
        // The handling flag is cleared only after the start time is reset and the dialog is
        // dismissed, so the next scan is timed from this moment.
        h.handling = false
        Unit
    }

    /**
     * A null key throws NullPointerException before any removal happens.
     */
    fun invoke4(): Any? = run { (owner as RecUserCache).removeUsers(Collections.singletonList(key!!)); Unit }

    fun invoke5(): Any? = run {
        run {
            val list = mutableListOf<String>()
            // Collects every uid whose recType equals key and removes them in one call. When
            // nothing matches, removeUsers gets an empty list.
            for ((_, v) in (owner as RecUserCache).cache) {
                if (v.recType == key) list.add(v.uid)
            }
            (owner as RecUserCache).removeUsers(list)
        }
        Unit
    }

    fun invoke6() {
        val pageEvents: PageEventDispatcher = owner as PageEventDispatcher
        // Kinds 6..8 forward resume, pause or stop with the key, and they do nothing when the
        // engine or its listener is null.
        pageEvents.dispatcher.playerEngine?.stateListener()?.onResume(key)
    }

    fun invoke7() {
        val pageEvents: PageEventDispatcher = owner as PageEventDispatcher
        pageEvents.dispatcher.playerEngine?.stateListener()?.onPause(key)
    }

    fun invoke8() {
        val pageEvents: PageEventDispatcher = owner as PageEventDispatcher
        pageEvents.dispatcher.playerEngine?.stateListener()?.onStop(key)
    }

    fun invoke9() {
        val flags: PlayerFlags = owner as PlayerFlags
        // Kinds 9 and 10 report the key as added or removed, and they are skipped when no player
        // is set.
        flags.player?.notifyAdded(key)
    }

    fun invoke10() {
        val flags: PlayerFlags = owner as PlayerFlags
        flags.player?.notifyRemoved(key)
    }

    /**
     * Blocks on await and returns that result as this task's result.
     */
    fun invoke11(): Any? = run { KeyedRequest(key, owner, false).await() }

    fun invoke12(): Any? = run {
        // Wraps this task in a kind-3 callable on the background executor. A null owner means no
        // cancellation token is passed.
        val callable = ACallableS5S0100000_2(this, 3)
        val service: ExecutorService = TaskExecutor.backgroundExecutor
        val source = owner as CancellationToken?
        TaskExecutor.call(callable, service, source?.token())
    }
}
