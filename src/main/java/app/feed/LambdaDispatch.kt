/*
 * Packs 45 small one-argument operations into one Function1 class, with kind choosing which one
 * runs. An instance holds no state beyond its kind, so the companion keeps one shared instance per
 * kind. The operations cover a cache-file lookup, clearing and querying SQLite tables, building
 * view holders from a parent ViewGroup, predicates over publish behaviors, key=value string
 * formatting, handling a network-change intent and filtering coroutine context elements. Each
 * caller must pass the argument type that its kind casts to.
 */
package app.feed


import Y.ACallableS0S2100000_1
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.net.NetworkInfo
import android.os.BaseBundle
import android.view.ViewGroup
import com.ss.android.ugc.aweme.ad.promote.CommercePromoteService
import com.ss.android.ugc.aweme.runtime.behavior.strategy.publish.PublishBehaviorModel
import com.ss.android.ugc.aweme.runtime.behavior.strategy.publish.PublishBehaviorType
import java.io.File
import java.util.Objects
import java.util.concurrent.atomic.AtomicReferenceArray
import kotlin.collections.IndexedValue
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlin.sequences.Sequence

class LambdaDispatch(@JvmField val kind: Int) : LambdaBase(1), Function1<Any?, Any?> {
    companion object {
        /**
         * The 45 slots match kinds 0..44. A kind outside that range makes getCached throw
         * IndexOutOfBoundsException.
         */
        @JvmField
        val cache = AtomicReferenceArray<LambdaDispatch?>(45)

        /** Returns the shared instance for the given kind, creating it on first use. */
        @JvmStatic
        fun getCached(kind: Int): LambdaDispatch? {
            cache.get(kind)?.let { return it }
            // compareAndSet installs an instance only into a still-empty slot, so when two threads
            // race, both read back the same winner and the losing instance is dropped.
            cache.compareAndSet(kind, null, LambdaDispatch(kind))
            return cache.get(kind)
        }
    }
    /**
     * Kinds past 44 return null.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> invoke0(p1)
        1 -> invoke1(p1)
        2 -> invoke2(p1)
        3 -> invoke3(p1)
        4 -> invoke4(p1)
        5 -> invoke5(p1)
        6 -> invoke6(p1)
        7 -> invoke7(p1)
        8 -> invoke8(p1)
        9 -> invoke9(p1)
        10 -> invoke10(p1)
        11 -> invoke11(p1)
        12 -> invoke12(p1)
        13 -> invoke13(p1)
        14 -> invoke14(p1)
        15 -> invoke15(p1)
        16 -> invoke16(p1)
        17 -> invoke17(p1)
        18 -> invoke18(p1)
        19 -> invoke19(p1)
        20 -> invoke20(p1)
        21 -> invoke21(p1)
        22 -> invoke22(p1)
        23 -> invoke23(p1)
        24 -> invoke24(p1)
        25 -> invoke25(p1)
        26 -> invoke26(p1)
        27 -> invoke27(p1)
        28 -> invoke28(p1)
        29 -> invoke29(p1)
        30 -> invoke30(p1)
        31 -> invoke31(p1)
        32 -> invoke32(p1)
        33 -> invoke33(p1)
        34 -> invoke34(p1)
        35 -> invoke35(p1)
        36 -> invoke36(p1)
        37 -> invoke37(p1)
        38 -> invoke38(p1)
        39 -> invoke39(p1)
        40 -> invoke40(p1)
        41 -> invoke41(p1)
        42 -> invoke42(p1)
        43 -> invoke43(p1)
        44 -> invoke44(p1)
        else -> null
    }

    // kind=0: resolves the cache file for a key, creating the cache directory when missing
    fun invoke0(p1: Any?): Any? {
        val key = p1 as String
        // The mkdirs result is not checked, so the File is returned whether or not the directory
        // could be created.
        val dir = File(StorageUtil.cacheDirPath())
        if (!dir.exists()) {
            dir.mkdirs()
        }
        return File(dir, StorageUtil.cacheFileName(key))
    }

    fun invoke1(p1: Any?): Any? {
        // The promotion check's result is discarded, and the lambda always yields Unit.
        return run { CommercePromoteService.getInstance().canPromoteWithFlag(true, null, "creator_tools", "myself", null, null); Unit }
    }

    fun invoke2(p1: Any?): Any? {
        // The settings page opens first, and then the badge dialog is marked as clicked.
        return run { ProfileNavigator.openSettings(); UpdateBadgeHelper.markDialogClicked(); Unit }
    }

    // kind=3: formats a pair as "first=second"
    fun invoke3(p1: Any?): Any? {
        // Pair("a", 1) gives "a=1". A null first gives "null=1" because nullable String
        // concatenation prints null.
        val it = p1 as Pair<*, *>
        return run { (it.first as String?) + "=" + it.second }
    }

    // kind=4: schedules the tab switch task when both tabs are known and differ
    fun invoke4(p1: Any?): Any? {
        val popupSrc = p1 as PopupTriggerScene
        // When extras is null, both tabs read as null and nothing is scheduled. Tabs "b" and "a"
        // schedule the switch, but equal tabs do not.
        val toTab = popupSrc.extras?.getString("toTab")
        val lastTab = popupSrc.extras?.getString("lastTab")
        if (!toTab.isNullOrEmpty() && !lastTab.isNullOrEmpty() && lastTab != toTab) {
            // Runs a callable of kind 20 on the shared pool with the scene and both tab names, and
            // passes no cancellation token.
            TaskExecutor.call(ACallableS0S2100000_1(popupSrc, toTab, lastTab, 20), ThreadPools.executor(), null)
        }
        return Unit
    }

    fun invoke5(p1: Any?): Any? {
        // The empty where clause deletes every row. Any Exception is swallowed, so this kind
        // always returns Unit.
        return run { val db = p1 as SQLiteDatabase; try { db.delete("auto_retry_follow", "", emptyArray()) } catch (ignored: Exception) { }; Unit }
    }

    /**
     * Kinds 6, 8, 11 and 12 ignore their argument and return the fixed string "?".
     */
    fun invoke6(p1: Any?): Any? {
        return "?"
    }

    fun invoke7(p1: Any?): Any? {
        return run {
            val db = p1 as SQLiteDatabase
            // The order data is cleared through its DAO first, and then four tables are emptied.
            // Unlike kind 5, a failure here propagates to the caller.
            MafOrderDao.clearOrder(db)
            db.delete("snap_shot", "", emptyArray())
            db.delete("maf_user", "", emptyArray())
            db.delete("maf_reason", "", emptyArray())
            db.delete("maf_mutual_user", "", emptyArray())
            Unit
        }
    }

    fun invoke8(p1: Any?): Any? {
        return "?"
    }

    /**
     * Kinds 9 and 10 return the DAO results unchanged.
     */
    fun invoke9(p1: Any?): Any? = SnapShotDao.querySnapShots(p1 as SQLiteDatabase)
    fun invoke10(p1: Any?): Any? = MafOrderDao.loadOrder(p1 as SQLiteDatabase)

    fun invoke11(p1: Any?): Any? {
        return "?"
    }

    fun invoke12(p1: Any?): Any? {
        return "?"
    }

    /**
     * Kinds 13..18 each construct one view holder type around the given parent.
     */
    fun invoke13(p1: Any?): Any? = run { UserRecommendViewHolder(p1 as ViewGroup) }

    fun invoke14(p1: Any?): Any? = run { ContactInviteViewHolder(p1 as ViewGroup) }

    fun invoke15(p1: Any?): Any? = run { ComparableItemBlankViewHolder(p1 as ViewGroup) }

    fun invoke16(p1: Any?): Any? = run { ContactActionRowViewHolder(p1 as ViewGroup) }

    fun invoke17(p1: Any?): Any? = run { AlbumViewHolder(p1 as ViewGroup) }

    fun invoke18(p1: Any?): Any? = run { DefaultAlbumViewHolder(p1 as ViewGroup) }

    fun invoke19(p1: Any?): Any? = run { (p1 as PowerInfo).message }

    // kind=20..23: match a publish behavior by stage and type
    fun invoke20(p1: Any?): Any? = run { val model = p1 as PublishBehaviorModel; model.stage == "SN" && model.type == PublishBehaviorType.START }
    fun invoke21(p1: Any?): Any? = run { val model = p1 as PublishBehaviorModel; model.stage == "SN" && model.type == PublishBehaviorType.START }
    fun invoke22(p1: Any?): Any? = run { val model = p1 as PublishBehaviorModel; model.stage == "AK" && model.type == PublishBehaviorType.SUCCESS }
    fun invoke23(p1: Any?): Any? = run { val model = p1 as PublishBehaviorModel; model.stage == "UP" && model.type == PublishBehaviorType.SUCCESS }

    /**
     * Kinds 24..28 call the formatter only for its effect and discard the formatted result.
     */
    fun invoke24(p1: Any?): Any? = run { TrackInfoFormatter.formatTrackInfo(p1 as TrackInfo); Unit }

    fun invoke25(p1: Any?): Any? = run { TrackInfoFormatter.formatTrackInfo(p1 as TrackInfo); Unit }

    fun invoke26(p1: Any?): Any? = run { TrackInfoFormatter.formatTrackInfo(p1 as TrackInfo); Unit }

    fun invoke27(p1: Any?): Any? = run { TrackInfoFormatter.formatTrackInfo(p1 as TrackInfo); Unit }

    fun invoke28(p1: Any?): Any? = run { TrackInfoFormatter.formatTrackInfo(p1 as TrackInfo); Unit }

    /**
     * Sets the active flag to false on the given params object.
     */
    fun invoke29(p1: Any?): Any? = run { val state = p1 as TemplateParams; state.active = false; Unit }

    /**
     * Returns Unit without using the argument.
     */
    fun invoke30(p1: Any?): Any? = run { Unit }

    /**
     * Uses the same formatting as kind 3.
     */
    fun invoke31(p1: Any?): Any? = run { val pair = p1 as Pair<*, *>; (pair.first as String?) + "=" + pair.second }

    // kind=32: reports 0 when the network is connected, 1 otherwise
    fun invoke32(p1: Any?): Any? = run {
        val intent = p1 as Intent
        val bundle: BaseBundle? = intent.extras
        val ni = bundle?.get("networkInfo")
        // Throws NullPointerException when the intent has no extras or no networkInfo entry, so
        // the broadcast must carry one.
        Objects.requireNonNull(ni, "")
        val connected = (ni as NetworkInfo).state == NetworkInfo.State.CONNECTED
        // A CONNECTED state sends 0, and any other state, such as CONNECTING or DISCONNECTED,
        // sends 1.
        NetworkChangeNotifier.dispatchNetworkChange(if (connected) 0 else 1)
        Unit
    }

    /**
     * The value is cast to String?, so a non-string value throws ClassCastException. A null key
     * prints as null.
     */
    fun invoke33(p1: Any?): Any? = run { val entry = p1 as Map.Entry<*, *>; (entry.key as String?) + "=" + (entry.value as String?) }

    /**
     * Kinds 34..36 turn a missing entrance name into an empty string.
     */
    fun invoke34(p1: Any?): Any? = run { (p1 as EntranceInfo).entranceName ?: "" }
    fun invoke35(p1: Any?): Any? = run { (p1 as EntranceInfo).entranceName ?: "" }
    fun invoke36(p1: Any?): Any? = run { (p1 as EntranceInfo).entranceName ?: "" }

    /**
     * Turns the sequence into its iterator without consuming any element.
     */
    fun invoke37(p1: Any?): Any? = run { (p1 as Sequence<*>).iterator() }

    // kind=38: identity lambda (`{ it }`).
    fun invoke38(p1: Any?): Any? = run { p1 }

    // kind=39: IndexedValue projection — `it.value`.
    fun invoke39(p1: Any?): Any? = run { (p1 as IndexedValue<*>).value }

    // kind=40: true only for null.
    fun invoke40(p1: Any?): Any? = run { p1 == null }

    // kind=41: identity lambda.
    fun invoke41(p1: Any?): Any? = run { p1 }

    // kind=42: keeps the context element only when it is a CoroutineDispatcher.
    fun invoke42(p1: Any?): Any? = run { val element = p1 as CoroutineContext.Element; if (element is CoroutineDispatcher) element else null }

    /**
     * Kinds 43 and 44 return null for any argument.
     */
    fun invoke43(p1: Any?): Any? = null

    fun invoke44(p1: Any?): Any? = null
}
