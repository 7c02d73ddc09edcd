/*
 * Runs one of 25 small UI, player, share, push and reporting actions on the calling thread, chosen
 * by an integer id fixed when the object is built. Each instance carries an untyped data object
 * and an optional string, and the chosen branch casts the data object to the type it needs and
 * uses the string as its input. Most branches are a single call, and ids outside 0 to 24 do
 * nothing. The play-session branch is the exception: it loads saved events from disk once per
 * process, guarded by a static flag, and then merges, sends or caches events in a shared store.
 * The push branch also reads and rewrites a shared persisted push list.
 */
package Y

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.view.Surface
import android.widget.TextView
import app.feed.AppBackgroundTask
import app.feed.PlayerKitAppContext
import app.feed.SharedAccountReadHolder
import app.feed.BaseBridgeMethod2
import app.feed.CachedPlayerWrapper
import app.feed.CancellationToken
import app.feed.ContextUtils
import app.feed.PlayerExperimentConfigProvider
import app.feed.DetailHolder
import app.feed.EnginePreloadListener
import app.feed.EventFile
import app.feed.EventBusPoster
import app.feed.FeedSearchUriListener
import app.feed.FileChecker
import app.feed.IdleTask
import app.feed.Lego
import app.feed.CollectionReadUtils
import app.feed.LocalPushEntry
import app.feed.MapListener
import app.feed.MusicReplaceManager
import app.feed.PlayItem
import app.feed.PlayOptions
import app.feed.FeedPreloadPlayConfig
import app.feed.PlayerLogHolder
import app.feed.PlayerLogUtils
import app.feed.PlaySessionReporter
import app.feed.PushComparator
import app.feed.PushDisplayLimit
import app.feed.PushInfo
import app.feed.PushListStore
import app.feed.ReadInfo
import app.feed.ReportType
import app.feed.ResultEvent
import app.feed.SelectionState
import app.feed.SharedFlag
import app.feed.SharePlatform
import com.ss.android.ugc.aweme.player.sdk.util.SurfaceWrapper
import app.feed.TopTabHolder
import app.feed.AnchoredPopupToastBuilder
import app.feed.Transmission
import app.feed.ShareRouter
import com.ss.android.account.share.data.read.ReadTempActivity
import com.ss.android.ugc.aweme.config.ConfigReader
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.player.PlayerFactory
import com.ss.android.ugc.aweme.player.sdk.api.OnPreRenderListener
import com.ss.android.ugc.aweme.player.sdk.api.OnUIPlayListener
import com.ss.android.ugc.aweme.simkit.SimKitServiceLocator
import java.io.File
import java.net.URI
import java.net.URISyntaxException
import java.net.URLDecoder
import org.json.JSONException
import org.json.JSONObject

/**
 * Packs an action id, its target object and its string input into one Runnable so it can be posted
 * to a handler or executor. The data object and string stay mutable, but the id cannot change
 * after construction. A data object of the wrong type for the id makes run() throw
 * ClassCastException. Most branches cast without a null check, so for those a null data object
 * throws as well.
 */
class ARunnableS1S1100000_1(@JvmField var `$data`: Any?, @JvmField var `$arg`: String?, @JvmField val `$id`: Int) : Runnable {
    /**
     * Walks a chain of nested id checks so that exactly one branch runs, and every branch returns
     * once its work is done. An id that matches none of 0 to 23 reaches the last check, so only 24
     * does anything there and any other value falls through to the end with no effect.
     */
    override fun run() {
        // Ids 0 to 24 select, in order: read activity launch, feed page result, pager selection,
        // music download cancel, context toast, activity toast, detail preload, background start,
        // idle start, search hint, share callback, share target, message broadcast, toast,
        // surface log, pause, prepared, pre-render, prepare, push save, player prepare, player
        // release, play session report, tab centering, URL preload.
        val id = `$id`
        // Each "not equal" test sends control deeper into the chain, and the else branch of the
        // test for id N holds the action for N, so the actions appear in reverse order as the
        // nesting unwinds.
        if (id != 0) {
            if (id != 1) {
                if (id != 2) {
                    if (id != 3) {
                        if (id != 4) {
                            if (id != 5) {
                                if (id != 6) {
                                    if (id != 7) {
                                        if (id != 8) {
                                            if (id != 9) {
                                                if (id != 10) {
                                                    if (id != 11) {
                                                        if (id != 12) {
                                                            if (id != 13) {
                                                                if (id != 14) {
                                                                    if (id != 15) {
                                                                        if (id != 16) {
                                                                            if (id != 17) {
                                                                                if (id != 18) {
                                                                                    if (id != 19) {
                                                                                        if (id != 20) {
                                                                                            if (id != 21) {
                                                                                                if (id != 22) {
                                                                                                    if (id != 23) {
                                                                                                        // Id 24 expects a comma-separated string in the
                                                                                                        // argument, with the percent-encoded URL in field 2
                                                                                                        // and a non-empty field 3. It only goes on while the
                                                                                                        // listener's preloader has an engine.
                                                                                                        if (id == 24) {
                                                                                                            val wrapper = `$data` as EnginePreloadListener
                                                                                                            val d = wrapper.preloader
                                                                                                            val str = `$arg`
                                                                                                            
                                                                                                            // An empty or null argument, or a preloader with no
                                                                                                            // engine yet, ends the branch at once. This check
                                                                                                            // also makes the non-null assertion in the split
                                                                                                            // below hold.
                                                                                                            if (!TextUtils.isEmpty(str) && d.engineHolder.getEngine() !=
                                                                                                                    null) {
                                                                                                                // Trailing empty fields are dropped before the field
                                                                                                                // count is checked. So "a,b,c,d,," gives four fields
                                                                                                                // and passes, while "a,b,,," gives only two and is
                                                                                                                // rejected, even though it has five commas.
                                                                                                                val list = str!!.split(",".toRegex()).dropLastWhile { it.isEmpty()
                                                                                                                        }.toTypedArray()
                                                                                                                // At least four fields are needed because fields 2
                                                                                                                // and 3 are read below. Shorter input returns with
                                                                                                                // nothing done.
                                                                                                                if (list.size >=
                                                                                                                        4) {
                                                                                                                    val string = list[3]
                                                                                                                    // Both the encoded URL field and field 3 must be
                                                                                                                    // non-empty. Either being blank ends the branch.
                                                                                                                    if (!TextUtils.isEmpty(list[2]) && !TextUtils.isEmpty(string)) {
                                                                                                                        // The single-argument URLDecoder.decode turns
                                                                                                                        // percent escapes back into characters and '+' into
                                                                                                                        // spaces. Commas inside the URL must stay encoded in
                                                                                                                        // the argument, or the split above breaks the URL
                                                                                                                        // into several fields. For example, "x%2Cy" in field
                                                                                                                        // 2 decodes to "x,y".
                                                                                                                        var url = URLDecoder.decode(list[2])
                                                                                                                        // Only decoded values that begin with "https" pass,
                                                                                                                        // because every such value also begins with "http".
                                                                                                                        if (!TextUtils.isEmpty(
                                                                                                                                url
                                                                                                                            ) && url.startsWith("http") && url.startsWith("https")) {
                                                                                                                            var host = ""
                                                                                                                            try {
                                                                                                                                // The host is parsed with java.net.URI. A syntax
                                                                                                                                // error leaves host as the empty string, which makes
                                                                                                                                // the emptiness check below skip the rest.
                                                                                                                                host =
                                                                                                                                    URI(
                                                                                                                                        url
                                                                                                                                    ).host
                                                                                                                                if (host.startsWith(
                                                                                                                                        "www"
                                                                                                                                    )) {
                                                                                                                                    host =
                                                                                                                                        host.substring(
                                                                                                                                            4
                                                                                                                                        )
                                                                                                                                }
                                                                                                                            } catch (e:
                                                                                                                            URISyntaxException) {
                                                                                                                                // Parse failures are only printed. Control continues
                                                                                                                                // with the empty host, and the branch returns
                                                                                                                                // without error.
                                                                                                                                e.printStackTrace()
                                                                                                                            }
                                                                                                                            // Only a non-empty host reaches the engine check,
                                                                                                                            // and every path after it returns.
                                                                                                                            if (!TextUtils.isEmpty(
                                                                                                                                    host
                                                                                                                                )) {
                                                                                                                                if (d.engineHolder.getEngine() !=
                                                                                                                                        null) {
                                                                                                                                    d.engineHolder.getEngine()
                                                                                                                                }
                                                                                                                            }
                                                                                                                            return
                                                                                                                        }
                                                                                                                        return
                                                                                                                    }
                                                                                                                    return
                                                                                                                }
                                                                                                                return
                                                                                                            }
                                                                                                            return
                                                                                                        }
                                                                                                    } else {
                                                                                                        // Id 23 looks up the tab view stored under the
                                                                                                        // argument key in the holder's tab map and scrolls
                                                                                                        // it into the centre of the holder's scroll view.
                                                                                                        val tabBar = `$data` as TopTabHolder
                                                                                                        // A key with no stored tab, including a null
                                                                                                        // argument that has no entry, gives null, and
                                                                                                        // nothing is scrolled.
                                                                                                        val tabView = tabBar.tabs[`$arg`]
                                                                                                        
                                                                                                        if (tabView != null) {
                                                                                                            TopTabHolder.centerTab(tabBar.scrollView, tabView)
                                                                                                        }
                                                                                                        return
                                                                                                    }
                                                                                                } else {
                                                                                                    // Id 22 treats the argument as the play key and the
                                                                                                    // data object as the current play event, which may
                                                                                                    // be null. It merges, sends or caches the event
                                                                                                    // using the static store shared by all instances.
                                                                                                    PlaySessionReporter.getInstance()
                                                                                                    val pk = `$arg`
                                                                                                    val playEvent = `$data` as JSONObject?
                                                                                                    
                                                                                                    if (playEvent != null) {
                                                                                                        // Both markers are written onto the caller's own
                                                                                                        // event object before anything is merged or sent, so
                                                                                                        // every event that leaves this branch carries them.
                                                                                                        // A JSONException while writing them is ignored.
                                                                                                        try {
                                                                                                            playEvent.put("has_oneplay", 1)
                                                                                                            playEvent.put("has_playsessionevents", 0)
                                                                                                        } catch (e: JSONException) {
                                                                                                        }
                                                                                                    }
                                                                                                    
                                                                                                    // Loads the events persisted on disk once, before the first report
                                                                                                    if (!PlaySessionReporter.enabled) {
                                                                                                        // Disk events are only loaded when cachedPlays() is
                                                                                                        // zero or below. Otherwise loading is skipped, but
                                                                                                        // the enabled flag is still set, so no later call
                                                                                                        // tries to load again.
                                                                                                        if (PlayerExperimentConfigProvider.cachedPlays() <= 0) {
                                                                                                            val cache = PlaySessionReporter.store
                                                                                                            // The tracking directory sits under the app root
                                                                                                            // directory returned by FileChecker, and it ends
                                                                                                            // with a slash so file names can be appended
                                                                                                            // directly.
                                                                                                            var base: String? = FileChecker.getRootDir(PlayerKitAppContext.context).path + "/video_one_play_merge/tracking/"
                                                                                                            val root = File(base)
                                                                                                            // If the directory is missing and cannot be created,
                                                                                                            // the base path becomes null. The empty check below
                                                                                                            // then skips the whole load.
                                                                                                            if (!root.exists() && !root.mkdirs()) {
                                                                                                                base = null
                                                                                                            }
                                                                                                            val rootDir = base
                                                                                                            
                                                                                                            // With no usable directory, nothing is read. The
                                                                                                            // store starts empty and the flag below is still
                                                                                                            // set.
                                                                                                            if (!TextUtils.isEmpty(rootDir)) {
                                                                                                                // Reads one event file per slot, from index 0 up to
                                                                                                                // but not including the store's minCount. With a
                                                                                                                // minCount of 2, for example, it reads event_data_0
                                                                                                                // bound to slot 0 and event_data_1 bound to slot 1.
                                                                                                                for (index in 0 until cache.minCount) {
                                                                                                                    val path = rootDir + "event_data_" + index
                                                                                                                    // Each slot file is opened as an EventFile with the
                                                                                                                    // values 100 * 1024 (102400) and "01". The read
                                                                                                                    // below yields a map from play key to a map of
                                                                                                                    // report type name to JSON text.
                                                                                                                    val file = EventFile(path, 100 * 1024, "01")
                                                                                                                    // A null read is treated like an empty file. The
                                                                                                                    // file is still queued below with no keys.
                                                                                                                    val map = file.read()
                                                                                                                    // The key set is taken before any filtering, so keys
                                                                                                                    // whose entries are later skipped are still queued
                                                                                                                    // and bound to this slot.
                                                                                                                    val ids = (map?.keys ?: HashSet())
                                                                                                                    
                                                                                                                    if (map != null && !map.isEmpty()) {
                                                                                                                        val entries = map.entries.iterator()
                                                                                                                        
                                                                                                                        while (entries.hasNext()) {
                                                                                                                            val entry = entries.next()
                                                                                                                            
                                                                                                                            val key = entry.key
                                                                                                                            val types = entry.value
                                                                                                                            
                                                                                                                            // Keys that are blank, or that have no type entries,
                                                                                                                            // are skipped without touching the caches.
                                                                                                                            if (!TextUtils.isEmpty(key) && types !=
                                                                                                                                    null && !types.isEmpty()) {
                                                                                                                                val inner = types.entries.iterator()
                                                                                                                                
                                                                                                                                while (inner.hasNext()) {
                                                                                                                                    val item = inner.next()
                                                                                                                                    val type = item.key
                                                                                                                                    val json = item.value
                                                                                                                                    
                                                                                                                                    var obj: JSONObject? = null
                                                                                                                                    
                                                                                                                                    // Blank JSON text leaves the object null. Text that
                                                                                                                                    // fails to parse also leaves it null because the
                                                                                                                                    // JSONException is swallowed.
                                                                                                                                    if (!TextUtils.isEmpty(json)) {
                                                                                                                                        try {
                                                                                                                                            obj = JSONObject(json)
                                                                                                                                        } catch (e: JSONException) {
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                    
                                                                                                                                    // Entries with a blank type, or JSON that is missing
                                                                                                                                    // or has no fields, are dropped. Only usable entries
                                                                                                                                    // reach the caches.
                                                                                                                                    if (TextUtils.isEmpty(key) || TextUtils.isEmpty(type) || obj ==
                                                                                                                                            null || obj.length() == 0) {
                                                                                                                                        continue
                                                                                                                                    }
                                                                                                                                    
                                                                                                                                    // The type text must equal an enum constant name
                                                                                                                                    // exactly. PlaySessionEvents entries go to the
                                                                                                                                    // play-session cache and OnePlay entries to the
                                                                                                                                    // one-play cache, and both also mark the key as
                                                                                                                                    // pending. Any other type name is ignored.
                                                                                                                                    if (type == ReportType.PlaySessionEvents.name) {
                                                                                                                                        cache.playSessionCache[key] =
                                                                                                                                            obj
                                                                                                                                        cache.pendingKeys.add(key)
                                                                                                                                    } else if (type == ReportType.OnePlay.name) {
                                                                                                                                        cache.onePlayCache[key] =
                                                                                                                                            obj
                                                                                                                                        cache.pendingKeys.add(key)
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                    
                                                                                                                    // Every slot's file is appended to the session queue
                                                                                                                    // in index order, even when it held no entries, so
                                                                                                                    // the queue position matches the slot index.
                                                                                                                    cache.sessions.addLast(file)
                                                                                                                    // All keys from this file are marked as queued,
                                                                                                                    // including ones whose entries were rejected above.
                                                                                                                    cache.queuedKeys.addAll(ids)
                                                                                                                    
                                                                                                                    val keyIterator = ids.iterator()
                                                                                                                    
                                                                                                                    // Each key from this file is bound to the slot index
                                                                                                                    // of the file it came from.
                                                                                                                    while (keyIterator.hasNext()) {
                                                                                                                        val shot = keyIterator.next()
                                                                                                                        cache.bindSession(shot,
                                                                                                                                index)
                                                                                                                    }
                                                                                                                    
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                        // Set once loading has been tried or skipped, so
                                                                                                        // later calls go straight to the reporting logic
                                                                                                        // below.
                                                                                                        PlaySessionReporter.enabled =
                                                                                                                true
                                                                                                    }
                                                                                                    
                                                                                                    // Without a play key, the event cannot be merged or
                                                                                                    // cached. A non-empty event is sent as it is, and a
                                                                                                    // null or empty event is dropped.
                                                                                                    if (TextUtils.isEmpty(pk)) {
                                                                                                        if (playEvent !=
                                                                                                                null) if (playEvent.length() > 0)
                                                                                                            PlaySessionReporter.sendEvent(
                                                                                                                    playEvent)
                                                                                                        return
                                                                                                    }
                                                                                                    
                                                                                                    // These two send calls run on every call that has a
                                                                                                    // play key, before the store is searched for that
                                                                                                    // key.
                                                                                                    PlaySessionReporter.sendNextQueued()
                                                                                                    PlaySessionReporter.sendNextPolled()
                                                                                                    val cache = PlaySessionReporter.store
                                                                                                    
                                                                                                    // A stored play-session entry for this key wins. The
                                                                                                    // key is dequeued, and the entry is removed and
                                                                                                    // merged with the current event into a new object
                                                                                                    // that is sent.
                                                                                                    if (cache.hasPlaySession(pk)) {
                                                                                                        cache.dequeueKey(pk)
                                                                                                        // A fresh object receives the merge, so neither the
                                                                                                        // caller's event nor the removed stored entry is
                                                                                                        // used as the send target.
                                                                                                        val event = JSONObject()
                                                                                                        PlaySessionReporter.mergeEvents(event, playEvent,
                                                                                                                cache.removePlaySession(pk))
                                                                                                        PlaySessionReporter.sendEvent(event)
                                                                                                        return
                                                                                                    }
                                                                                                    
                                                                                                    // A non-empty event is sent immediately, without
                                                                                                    // merging or caching, when it has a positive "ps_t"
                                                                                                    // and no positive "pt_new".
                                                                                                    if (playEvent != null && playEvent.length() > 0) {
                                                                                                        // optLong returns 0 for a missing or non-numeric
                                                                                                        // field. So an event with "ps_t" set to 5 and no
                                                                                                        // "pt_new" counts as zero elapsed and is sent right
                                                                                                        // away.
                                                                                                        val sessionT = playEvent.optLong("ps_t")
                                                                                                        val elapsed = playEvent.optLong("pt_new")
                                                                                                        
                                                                                                        // Both values are compared against zero. A positive
                                                                                                        // "pt_new" sends control on to the one-play cache
                                                                                                        // path instead.
                                                                                                        if (sessionT > 0L && elapsed <= 0L) {
                                                                                                            PlaySessionReporter.sendEvent(playEvent)
                                                                                                            return
                                                                                                        }
                                                                                                    }
                                                                                                    
                                                                                                    // The experiment value is cast straight to Boolean.
                                                                                                    // While it is false, any one-play event already
                                                                                                    // cached for this key is left in place and
                                                                                                    // overwritten below.
                                                                                                    val enabled = (PlayerExperimentConfigProvider.reportMergeEnabled.value as Boolean)
                                                                                                    
                                                                                                    // With merging enabled, an earlier one-play event
                                                                                                    // cached for the same key is removed and sent before
                                                                                                    // the current event takes its place.
                                                                                                    if (enabled && cache.hasOnePlay(pk)) {
                                                                                                        val event = cache.removeOnePlay(pk)
                                                                                                        if (event != null) PlaySessionReporter.sendEvent(event)
                                                                                                    }
                                                                                                    
                                                                                                    // A non-empty event with a play key is cached as
                                                                                                    // this key's one-play event, replacing any earlier
                                                                                                    // one, and the key is marked pending.
                                                                                                    if (!TextUtils.isEmpty(pk) && playEvent != null && playEvent.length() != 0) {
                                                                                                        cache.onePlayCache[pk] = playEvent
                                                                                                        cache.pendingKeys.add(pk)
                                                                                                        // Runs after every insertion so the pending key list
                                                                                                        // is trimmed to whatever bound the store keeps.
                                                                                                        cache.trimPendingKeys()
                                                                                                    }
                                                                                                    return
                                                                                                }
                                                                                            } else {
                                                                                                val cached = `$arg`
                                                                                                // Ids 21 and 20 forward the argument to the wrapped
                                                                                                // cached player. Id 21 releases it and id 20
                                                                                                // prepares it.
                                                                                                val listener = `$data` as CachedPlayerWrapper
                                                                                                
                                                                                                // The argument is passed on unchanged, including
                                                                                                // when it is null.
                                                                                                listener.player.release(cached)
                                                                                                return
                                                                                            }
                                                                                        } else {
                                                                                            val cached = `$arg`
                                                                                            val listener = `$data` as CachedPlayerWrapper
                                                                                            
                                                                                            // The same wrapper type as the release branch, but
                                                                                            // this one prepares instead of releasing.
                                                                                            listener.player.prepare(cached)
                                                                                            return
                                                                                        }
                                                                                    } else {
                                                                                        // Id 19 stores a push for later display, but only
                                                                                        // when its open URL carries a "gd_label" query value
                                                                                        // equal to "click_push_recommend". Any other push
                                                                                        // returns with nothing stored.
                                                                                        val info = `$data` as PushInfo
                                                                                        val empty = TextUtils.isEmpty(info.openUrl)
                                                                                        var flag = false
                                                                                        
                                                                                        // A blank open URL skips the label check. The flag
                                                                                        // stays false and the branch returns.
                                                                                        if (!empty) {
                                                                                            val uri = Uri.parse(info.openUrl)
                                                                                            // A URL without a "gd_label" parameter gives a null
                                                                                            // label, which does not equal the expected text, so
                                                                                            // nothing is saved.
                                                                                            val label = uri?.getQueryParameter("gd_label")
                                                                                            try {
                                                                                                flag = "click_push_recommend" == label
                                                                                            } catch (e: Exception) {
                                                                                            }
                                                                                            
                                                                                            // Keeps the newest pushes up to the display limit and drops the rest
                                                                                            if (flag) {
                                                                                                val pushKey = info.pushKey
                                                                                                val ns = "saved_push"
                                                                                                
                                                                                                // The whole saved list for the "saved_push"
                                                                                                // namespace is read once. Both the kept part and the
                                                                                                // removed part below are taken from this same
                                                                                                // snapshot.
                                                                                                val all = PushListStore.getPushList(ns)
                                                                                                
                                                                                                // A push key already in the list ends the branch, so
                                                                                                // the same push is never inserted twice and its
                                                                                                // stored content is not overwritten.
                                                                                                if (all.contains(pushKey)) {
                                                                                                    return
                                                                                                }
                                                                                                
                                                                                                // Sorts the snapshot with the shared push
                                                                                                // comparator. The first limit entries of that order
                                                                                                // are the ones kept.
                                                                                                val sorted = CollectionReadUtils.sorted(all,
                                                                                                        PushComparator.comparator)
                                                                                                // The display limit is taken from the list as it was
                                                                                                // before the new push is added.
                                                                                                val limit = PushDisplayLimit.getMaxDisplayCount(all)
                                                                                                
                                                                                                // Copies the first limit sorted entries into a new
                                                                                                // list, so inserting into it does not change the
                                                                                                // snapshot.
                                                                                                val recentArr = ArrayList<LocalPushEntry>(sorted.subList(0,
                                                                                                        limit))
                                                                                                
                                                                                                // The new push goes at the front, so the saved list
                                                                                                // holds it plus the kept entries, one more than the
                                                                                                // limit.
                                                                                                recentArr.add(0, pushKey)
                                                                                                PushListStore.savePushList(ns, recentArr)
                                                                                                
                                                                                                // Sorts the same pre-save snapshot again and
                                                                                                // recomputes the limit from it, so this split
                                                                                                // matches the one used for the kept entries.
                                                                                                val oldArr = CollectionReadUtils.sorted(all,
                                                                                                        PushComparator.comparator)
                                                                                                val startIndex = PushDisplayLimit.getMaxDisplayCount(all)
                                                                                                val size = all.size
                                                                                                // Every sorted entry from the limit to the end is
                                                                                                // removed from the store. With five entries and a
                                                                                                // limit of three, for example, sorted entries 3 and
                                                                                                // 4 are removed.
                                                                                                val oldValues = oldArr.subList(startIndex,
                                                                                                        size).iterator()
                                                                                                
                                                                                                while (oldValues.hasNext()) {
                                                                                                    val value = oldValues.next() as LocalPushEntry
                                                                                                    PushListStore.removePush(value)
                                                                                                }
                                                                                                
                                                                                                // The push content passed in the argument is stored
                                                                                                // under the push key's text form. This is done only
                                                                                                // for pushes that were newly inserted.
                                                                                                val content = `$arg`
                                                                                                
                                                                                                // Keva here is the key-value store that
                                                                                                // PushListStore exposes, and the content is written
                                                                                                // after the list has been saved and trimmed.
                                                                                                PushListStore.getKeva().storeString(
                                                                                                        pushKey.toString(), content)
                                                                                                return
                                                                                            }
                                                                                        }
                                                                                        return
                                                                                    }
                                                                                } else {
                                                                                    // Ids 18, 17, 16 and 15 forward the argument to a
                                                                                    // player callback when one was supplied. A null
                                                                                    // listener makes each of them do nothing.
                                                                                    val value = `$arg`
                                                                                    val listener = `$data` as OnUIPlayListener?
                                                                                    
                                                                                    if (listener != null) {
                                                                                        listener.onPlayPrepare(value)
                                                                                    }
                                                                                    return
                                                                                }
                                                                            } else {
                                                                                val text = `$arg`
                                                                                // Id 17 uses a pre-render listener rather than the
                                                                                // UI play listener, and reports that pre-rendering
                                                                                // is ready for the given key.
                                                                                val listener = `$data` as OnPreRenderListener?
                                                                                
                                                                                if (listener != null) {
                                                                                    listener.onPreRenderReady(text)
                                                                                }
                                                                                return
                                                                            }
                                                                        } else {
                                                                            val text = `$arg`
                                                                            // Id 16 reports the prepared state and also posts a
                                                                            // log event, but only when a listener is present.
                                                                            val listener = `$data` as OnUIPlayListener?
                                                                            
                                                                            if (listener != null) {
                                                                                listener.onPlayPrepared(text)
                                                                                // The log event is posted under a fixed key with the
                                                                                // argument as its value. The registry reference is
                                                                                // taken before PlayerLogUtils.load() runs, and the
                                                                                // post happens after it.
                                                                                val key = "PlayerCallback_PREPARED"
                                                                                val l = PlayerLogHolder.registry
                                                                                PlayerLogUtils.load()
                                                                                // Posts the same text that was passed to
                                                                                // onPlayPrepared, so the callback and the log entry
                                                                                // refer to the same value.
                                                                                l.post(key, text)
                                                                            }
                                                                            return
                                                                        }
                                                                    } else {
                                                                        // Id 15 forwards a pause for the given argument to
                                                                        // the UI play listener.
                                                                        val value = `$arg`
                                                                        val listener = `$data` as OnUIPlayListener?
                                                                        
                                                                        if (listener != null) {
                                                                            listener.onPlayPause(value)
                                                                        }
                                                                        return
                                                                    }
                                                                } else {
                                                                    val text = `$arg`
                                                                    // The data object is cast to Surface first and then
                                                                    // to SurfaceWrapper, so it must be a SurfaceWrapper
                                                                    // or run() throws ClassCastException.
                                                                    val value = `$data` as Surface as SurfaceWrapper
                                                                    
                                                                    // Writes one log line through the surface wrapper.
                                                                    // An argument of "abc" logs "NativeRender: abc: call
                                                                    // refreshSurface".
                                                                    value.log("NativeRender: " + text +
                                                                            ": call refreshSurface")
                                                                    return
                                                                }
                                                            } else {
                                                                val text = `$arg`
                                                                // Id 13 shows the argument as an anchored popup
                                                                // toast on the activity given as the data object. Id
                                                                // 5 does the same thing with separate code.
                                                                val context = `$data` as Activity
                                                                
                                                                // A new builder is made for every run, so each call
                                                                // shows its own toast.
                                                                val toastBuilder = AnchoredPopupToastBuilder(context)
                                                                
                                                                toastBuilder.setText(text)
                                                                toastBuilder.show()
                                                                return
                                                            }
                                                        } else {
                                                            val value = `$arg`
                                                            // Id 12 delivers the argument to every listener
                                                            // registered on the transmission, one after another
                                                            // in the collection's iteration order.
                                                            val listener = `$data` as Transmission
                                                            
                                                            // The listener collection is iterated directly. A
                                                            // listener that throws stops delivery to the ones
                                                            // after it.
                                                            val messages = listener.listeners.iterator()
                                                            
                                                            while (messages.hasNext()) {
                                                                val consumer = messages.next()
                                                                consumer.onMessage(value)
                                                            }
                                                            return
                                                        }
                                                    } else {
                                                        // Opens the share target for the platform key, or ""
                                                        // with no platform, with the output path (action) and `$arg`, then
                                                        // resets SharedFlag.
                                                        val callable = `$data` as ACallableS0S3100000_1
                                                        val platform = callable.payload as SharePlatform?
                                                        val shareType = platform?.key ?: ""
                                                        // The callable's action is passed to the router as
                                                        // it is, with no null or blank check in this branch.
                                                        val share = callable.action
                                                        // A null argument is sent as an empty string, so the
                                                        // router always receives non-null text.
                                                        ShareRouter.openShareTargetWithText(shareType, share, `$arg` ?: "")
                                                        SharedFlag.reset()
                                                        return
                                                    }
                                                } else {
                                                    val callable = `$data` as ACallableS0S3300000_1
                                                    // Id 10 takes a two-string callback from the
                                                    // callable. It is given the platform key, or an
                                                    // empty string when there is no platform, together
                                                    // with one combined text.
                                                    val typed = callable.secondValue as Function2<String, String,
                                                            Unit>
                                                    val platform = callable.firstValue as SharePlatform?
                                                    val type = platform?.key ?: ""
                                                    val title = callable.firstText
                                                    val url = callable.secondText
                                                    
                                                    // The text is the title, then the argument, then the
                                                    // URL, joined with nothing in between. A title of
                                                    // "A", an argument of " b " and a URL of "c" give "A
                                                    // b c".
                                                    typed.invoke(type, title + `$arg` + url)
                                                    
                                                    // The argument must not be null here, or this throws
                                                    // NullPointerException after the callback has
                                                    // already run and before the flag is reset. An empty
                                                    // argument skips the third callable.
                                                    if (`$arg`!!.length > 0) {
                                                        (callable.thirdValue as Function0<*>).invoke()
                                                    }
                                                    
                                                    // Resets the shared flag after the callbacks run, as
                                                    // the id 11 branch also does.
                                                    SharedFlag.reset()
                                                    return
                                                }
                                            } else {
                                                // Id 9 sets the argument as the hint of the search
                                                // activity's input field. If that field is null,
                                                // nothing changes.
                                                val view: TextView? = (`$data` as FeedSearchUriListener).activity.searchInput
                                                
                                                if (view != null) {
                                                    view.setHint(`$arg`)
                                                }
                                                return
                                            }
                                        } else {
                                            // Ids 8 and 7 start the provider registry with the
                                            // argument, then post a message to the job's handler
                                            // with zero delay. The two branches differ only in the
                                            // task type and the message value.
                                            Lego.providerRegistry.start(`$arg`)
                                            val job = `$data` as IdleTask
                                            // Posts message value 1200 through sendUniqueDelayed
                                            // with zero delay. Id 7 does the same with 1206.
                                            job.handler.sendUniqueDelayed(1200, 0L)
                                            return
                                        }
                                    } else {
                                        // Same start call as id 8, but the data object is a
                                        // background task instead of an idle task.
                                        Lego.providerRegistry.start(`$arg`)
                                        val job = `$data` as AppBackgroundTask
                                        // Posts message value 1206 with zero delay through the
                                        // background task's handler.
                                        job.handler.sendUniqueDelayed(1206, 0L)
                                        return
                                    }
                                } else {
                                    // Preloads the aweme that an aweme://detail link points to
                                    if (ConfigReader.getSettingValue() != 0) {
                                        // A setting value of 0 turns this preload off completely.
                                        // Any other value parses the argument and continues only
                                        // for links with the scheme "aweme", the host "detail" and
                                        // a non-empty "id".
                                        val link = Uri.parse(`$arg`)
                                        val scheme = link.scheme
                                        val linkHost = link.host
                                        val linkId = link.getQueryParameter("id")
                                        
                                        if (TextUtils.equals(scheme, "aweme") && TextUtils.equals(linkHost, "detail") &&
                                                !TextUtils.isEmpty(linkId)) {
                                            val holder = `$data` as DetailHolder
                                            val uri = Uri.parse(`$arg`)
                                            // Only the exact value "1" for "use_memory" chooses
                                            // the in-memory list. Any other value, or a missing
                                            // one, uses the indexed lookup instead.
                                            val useMemory = TextUtils.equals(uri.getQueryParameter("use_memory"), "1")
                                            val row = uri.getQueryParameter("position")
                                            // A missing or empty "position" means index 0. A
                                            // position that does not parse as an integer ends the
                                            // branch, so "position=abc" preloads nothing.
                                            val index = if (TextUtils.isEmpty(row)) 0 else row.toIntOrNull() ?: return
                                            val id = uri.getQueryParameter("id")
                                            val aweme: Aweme?
                                            
                                            if (useMemory) {
                                                val key = uri.getQueryParameter("key")
                                                // The in-memory list response is looked up by the
                                                // link's "key" parameter. No stored response ends
                                                // the branch.
                                                val resp = EventBusPoster.listItems.get(key)
                                                if (resp == null) {
                                                    return
                                                }
                                                
                                                val items = resp.awemeList
                                                // The position must fall inside the response's list.
                                                // A null list, an empty list, a negative index or an
                                                // index at or beyond the size all return without
                                                // preloading.
                                                if (items == null || items.isEmpty() || index < 0 || index >= items.size) {
                                                    return
                                                }
                                                
                                                // The item at the position must have an aid equal to
                                                // the link's id. If it does not, the branch returns
                                                // and nothing is preloaded or released.
                                                aweme = items.get(index) as Aweme?
                                                if (aweme == null || !TextUtils.equals(aweme.aid, id)) {
                                                    return
                                                }
                                            } else {
                                                // The "type" parameter picks the list to read from.
                                                // "profile_private" maps to 10, "profile_likes" maps
                                                // to 2, and every other value, including a missing
                                                // one, maps to 0.
                                                val listType = when (uri.getQueryParameter("type")) {
                                                    "profile_private" -> 10
                                                    "profile_likes" -> 2
                                                    else -> 0
                                                }
                                                // Looks up the item by position and list type, and
                                                // requires the same aid match as the in-memory path.
                                                aweme = EventBusPoster.getAweme(index, listType)
                                                if (aweme == null || !TextUtils.equals(aweme.aid, id)) {
                                                    return
                                                }
                                            }
                                            
                                            // The shared player is released before preloading only
                                            // when the preload config exists and asks for it. For
                                            // setting values other than 1 or 2, this release still
                                            // happens even though nothing is preloaded afterwards.
                                            if (FeedPreloadPlayConfig.instance != null && FeedPreloadPlayConfig.instance.releaseBeforePreload) {
                                                SimKitServiceLocator.getService().getPlayer().release()
                                            }
                                            
                                            // An empty map is passed when building the play item
                                            // in both modes below.
                                            val map: HashMap<String, String> = HashMap()
                                            
                                            // The setting is read again for each mode check. A
                                            // value of 1 preloads a single built play item through
                                            // the shared player.
                                            if (ConfigReader.getSettingValue() == 1) {
                                                val media = PlayerFactory.createPlayer(aweme, map, null)
                                                val arr = ArrayList<PlayItem>()
                                                arr.add(media)
                                                // The preload limit comes from the preload config.
                                                // When there is no config, the value 200 is used.
                                                SimKitServiceLocator.getService().getPlayer().preload(arr,
                                                        FeedPreloadPlayConfig.instance?.limit ?: 200)
                                                return
                                            }
                                            
                                            // A value of 2 builds the item with preload-only play
                                            // options and hands it to the holder's player instead
                                            // of the shared one.
                                            if (ConfigReader.getSettingValue() == 2) {
                                                val value = PlayOptions()
                                                value.preload = true
                                                // The options object is created fresh with preload
                                                // set to true, and is passed where setting 1 passes
                                                // null.
                                                val player = PlayerFactory.createPlayer(aweme, map, value)
                                                // Plays the built item through the detail holder's
                                                // player holder.
                                                holder.playerHolder.play(player)
                                                return
                                            }
                                        }
                                    }
                                    
                                    // Every path that does not preload ends here, including
                                    // setting 0, links that do not match, and setting values other
                                    // than 1 or 2.
                                    return
                                }
                            } else {
                                // Id 5 shows the argument as an anchored toast on the activity
                                // given as the data object.
                                val activity = `$data` as Activity
                                val toastBuilder = AnchoredPopupToastBuilder(activity)
                                toastBuilder.setText(`$arg`)
                                toastBuilder.show()
                                return
                            }
                        } else {
                            // Id 4 accepts any context and shows the toast only if ContextUtils
                            // can find an activity for it. Otherwise the argument is dropped.
                            val activity = ContextUtils.getActivity(`$data` as Context)
                            
                            // A context with no activity behind it shows nothing and raises no
                            // error.
                            if (activity != null) {
                                val toastBuilder = AnchoredPopupToastBuilder(activity)
                                toastBuilder.setText(`$arg`)
                                toastBuilder.show()
                            }
                            return
                        }
                    } else {
                        // Id 3 cancels the music download for the argument only while the view
                        // model reports a download in progress at stage 0. In any other state,
                        // nothing is cancelled.
                        if (MusicReplaceManager.getViewModel().isDownloading && MusicReplaceManager.getViewModel().stage == 0) {
                            MusicReplaceManager.cancelDownload(`$arg`, `$data` as CancellationToken)
                        }
                        return
                    }
                } else {
                    // Id 2 selects the item whose second value equals the argument. It turns the
                    // pager off while it changes the page and scroll position, then turns it back
                    // on.
                    val pair = `$data` as SelectionState
                    // The match is searched in the full item list, and the result is -1 when there
                    // is no match.
                    val index = pair.getItems().indexOfFirst {
                        it.second == `$arg`
                    }
                    
                    // Disabling the pager first means the page and scroll changes below happen
                    // while it is switched off.
                    pair.getPager().isEnabled = false
                    
                    // When the argument is not in the full list, the selected list is searched
                    // next, and the drag list is scrolled back to its start.
                    if (index < 0) {
                        val lazy = pair.getSelectedItems()
                        var lastIndex = lazy.indexOfFirst {
                            it.second == `$arg`
                        }
                        
                        if (lastIndex < 0) {
                            // If the argument is in neither list, the last selected entry is used.
                            // With three selected items that is page 2, and with no selected items
                            // the value -1 is passed on as it is.
                            lastIndex = lazy.size - 1
                        }
                        
                        // Sets the pager to the page found in the selected list, or to the
                        // fallback page chosen above.
                        pair.getPager().setPage(lastIndex)
                        pair.dragItemsView.scrollTo(0)
                    } else {
                        // When the argument is found in the full list, the pager moves to the last
                        // selected page and the drag list scrolls to the found item.
                        val size = pair.getSelectedItems().size
                        
                        if (size > 0) {
                            // With no selected items, the page is left unchanged and only the
                            // scroll happens.
                            pair.getPager().setPage(size - 1)
                        }
                        
                        // Scrolls the drag list to the item's position in the full list, not to
                        // its position in the selected list.
                        pair.dragItemsView.scrollTo(index)
                    }
                    
                    // The pager is turned back on in both cases. An exception before this point
                    // leaves it off.
                    pair.getPager().isEnabled = true
                    return
                }
            } else {
                // Id 1 reports the feed page state stored for the argument key back through the
                // bridge listener. The result is always a map and never null.
                val listener = `$data` as MapListener
                // Looks up the stored page state for the key given in the argument.
                val feedPage = EventBusPoster.getPageState(`$arg`)
                
                if (feedPage == null) {
                    // A missing page state is reported as an empty map, so the listener always
                    // receives a result.
                    BaseBridgeMethod2.sendResult(listener, LinkedHashMap(), "")
                    return
                } else {
                    // The state is copied into a new LinkedHashMap before sending, so the receiver
                    // does not hold the stored map itself.
                    BaseBridgeMethod2.sendResult(listener, LinkedHashMap(feedPage), "")
                    return
                }
            }
        } else {
            // Id 0 starts the temporary read activity for the package named in the read info. Any
            // exception on the way is turned into a failure report instead of escaping run().
            try {
                val app = SharedAccountReadHolder.context
                
                // The intent is built with the holder's context, which may be null at this point.
                // The start call below asserts that it is non-null.
                val intent = Intent(app, ReadTempActivity::class.java)
                intent.putExtra("EXTRA_KEY", `$arg`)
                // Passes the argument as "EXTRA_KEY" and the read info's package name as
                // "READ_PKG" to the started activity.
                intent.putExtra("READ_PKG", (`$data` as ReadInfo).packageName)
                // Adds the flag value 268435456 to the intent before it is started.
                intent.addFlags(268435456)
                // A null context throws NullPointerException here, and like a failed start it is
                // caught below and reported.
                SharedAccountReadHolder.context!!.startActivity(intent)
                return
            } catch (e: Exception) {
                // Reports the package name with a false result, the text "start activity error"
                // and the code 2.
                val r = ResultEvent((`$data` as ReadInfo).packageName, false, "start activity error", 2)
                SharedAccountReadHolder.report(r)
                return
            }
        }
    }
}
