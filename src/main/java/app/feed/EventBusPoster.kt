/*
 * Keeps in-memory caches of profile and feed list pages by page key. Parsed responses live in
 * listItems, raw map-shaped page state lives in pageStates, cursor sections live in the per-user
 * JsonAwemeParser, and request trackers live in pageCaches. Incoming JSON goes through
 * cacheListPage, which records cursor fields, parses and merges the response, and then schedules a
 * main-thread task. Removals, reorders and privacy moves edit both the typed items and the raw
 * "list" of a page, and are then announced with a "memory_update" event. applyAwemeUpdate writes
 * changes to a single aweme into the raw maps.
 */
package app.feed

import Y.ACallableS0S2100000_1
import android.text.TextUtils
import com.google.gson.Gson
import com.lynx.tasm.LynxEnv
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.utils.GsonHolder
import java.util.ArrayList
import java.util.Collections
import java.util.LinkedHashMap
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

object EventBusPoster {

    val gson: Gson = GsonHolder.getInstance().gson

    /**
     * Created once by ensureLynxInit and then reused, so the same listener object is registered
     * with LynxInitListeners at most once.
     */
    var pendingListener: LynxInitListener? = null

    @JvmField
    val pageCaches: MutableMap<String?, AwemeRequestTracker> = Collections.synchronizedMap(LinkedHashMap())
    /**
     * Added as a listener to the event bus registry in registerUpdateListener.
     */
    val lockHolder = UpdateLock()
    @JvmField
    val pageStates = ConcurrentHashMap<String, MutableMap<String, Any?>>()
    @JvmField
    val listItems = ConcurrentHashMap<String, PagedResponse<*>>()
    /**
     * True only while cacheListPage parses and stores a page for that key.
     */
    val updatingKeys = ConcurrentHashMap<String, Boolean>()

    /**
     * timeExecution runs the block synchronously on the caller's thread, so state is already set
     * when it returns.
     */
    fun getPageState(key: String?): Map<String, Any?>? {
        var state: Map<String, Any?>? = null
        timeExecution { state = pageStates[key] }
        return state
    }

    fun putPageState(key: String?, state: MutableMap<String, Any?>) {
        pageStates[key!!] = state
    }

    /**
     * The first response for a key is stored as is, and later ones are merged into the stored
     * response by the parser for lyricId. Either way, the response is then recorded in the key's
     * request tracker, which is created on demand.
     */
    fun putListItems(key: String?, lyricId: String?, response: PagedResponse<*>?) {
        if (listItems[key] == null) {
            listItems[key!!] = response!!
        } else {
            JsonAwemeParser.forKey(lyricId).mergeResponse(listItems[key]!!, response)
        }
        JsonAwemeParser.forKey(lyricId).trackRequest(getPageCache(key), response)
    }

    /**
     * A null json returns before anything else, so the cursor map is ignored too. Otherwise,
     * cursor fields are stored first, then the updating flag brackets the parse and store, and
     * finally the main-thread task is scheduled.
     */
    fun cacheListPage(pageKey: String?, userId: String?, json: String?, cursorMap: Map<String, Any>?) {
        if (json == null) return
        cachePageCursor(pageKey, userId, cursorMap)
        updatingKeys[pageKey!!] = true
        val codec = JsonAwemeParser.forKey(userId)
        // Parses into the runtime class of a fresh response object from the same codec.
        val parsed = codec.gson.fromJson(json, codec.createResponse().javaClass)
        codec.ensureItems(parsed)
        putListItems(pageKey, userId, parsed)
        updatingKeys[pageKey] = false
        // Passing false means a CacheTask for the key runs on the main thread, immediately if
        // already there.
        MainThreadRunner.runAfterKeyCheck(pageKey, false)
    }

    /**
     * Paging fields are read under the codec's mapped names, but "backtrace" is read under its
     * literal name. Any missing field is stored as "". The section for pageKey is created on first
     * use.
     */
    fun cachePageCursor(pageKey: String?, userId: String?, data: Map<String, Any>?) {
        if (data == null) return
        val codec = JsonAwemeParser.forKey(userId)
        var cache = codec.sections[pageKey]
        if (cache == null) {
            cache = LinkedHashMap()
            codec.sections[pageKey] = cache
        }
        cache["has_more"] = data[codec.mapFieldName("has_more")] ?: ""
        cache["max_cursor"] = data[codec.mapFieldName("max_cursor")] ?: ""
        cache["cursor"] = data[codec.mapFieldName("cursor")] ?: ""
        cache["backtrace"] = data["backtrace"] ?: ""

        val raw = data[codec.mapFieldName("list")]
        // An absent or non-list "list" becomes an empty CopyOnWriteArrayList.
        val listData = if (AgeGateUtils.isList(raw)) raw as MutableList<Any?>? else null
        val list: MutableList<Any?>
        if (listData == null) {
            list = CopyOnWriteArrayList()
        } else {
            list = listData
        }

        // Append to an already cached list instead of replacing it
        if (cache.containsKey("list")) {
            // Example: a cached list [a, b] followed by a new page [c] gives [a, b, c]. If the
            // stored value is not a list, it is replaced by the new one.
            val existing = cache["list"]
            val existingList = if (AgeGateUtils.isList(existing)) existing as MutableList<Any?>? else null
            if (existingList != null) {
                existingList.addAll(list)
                return
            }
            cache["list"] = list
            return
        }
        cache["list"] = list
    }

    /**
     * Returns the entry itself when it has a non-empty String "aweme_id", otherwise its
     * "aweme_info" map, or null if neither exists. A non-String id counts as missing.
     */
    @JvmStatic
    fun extractAwemeMap(item: Map<*, *>?): Map<String, Any?>? {
        if (!AgeGateUtils.isMap(item)) return null
        val typed = item as Map<String, Any?>?
        val idObj = typed!!["aweme_id"]
        val id = if (idObj is String) idObj else null
        // Entries without an id at the top level wrap the aweme in "aweme_info"
        if (TextUtils.isEmpty(id)) {
            val info = typed["aweme_info"]
            val infoMap = if (AgeGateUtils.isMap(info)) info as Map<String, Any?>? else null
            return infoMap ?: return null
        }
        return typed
    }

    /**
     * The event always carries page_key. is_private_status_update is added only when true, which
     * mergeAwemeLists passes.
     */
    @JvmStatic
    fun postMemoryUpdate(pageKey: String?, isPrivateStatusUpdate: Boolean) {
        val params: MutableMap<String, Any?> = HashMap()
        params["page_key"] = pageKey
        if (isPrivateStatusUpdate) {
            params["is_private_status_update"] = true
        }
        EventBus.post(EventFactory.newEvent("memory_update", params))
    }

    /**
     * Searches the typed items and the raw list separately and removes at most the first match in
     * each. A match in the raw list posts an update and returns at once; otherwise an update is
     * posted only if the typed items lost an entry.
     */
    fun removeAwemeFromPage(pageKey: String?, info: Aweme?) {
        val response = listItems[pageKey]
        val items = if (response == null) null else response.items as MutableList<Any?>?

        val pageState = pageStates[pageKey]
        val listField = pageState?.get("list")

        val list = if (!AgeGateUtils.isList(listField)) null else listField as MutableList<Any?>?
        var removed = false
        if (items != null && !items.isEmpty()) {
            val idx = AwemeChecks.indexOfAweme(items, info)
            if (idx != -1) {
                items.removeAt(idx)
                removed = true
            }
        }
        if (list != null && !list.isEmpty()) {
            // From here on, info must be non-null.
            val id = info!!.aid
            var idx = 0
            val size = list.size
            while (idx < size) {
                // Every raw entry is expected to be a map; any other value makes this cast throw.
                val entry = list[idx] as Map<String, Any?>
                var entryId = entry["aweme_id"] as? String
                if (TextUtils.isEmpty(entryId)) {
                    val innerInfo = entry["aweme_info"] as? Map<String, Any?>
                    if (innerInfo != null) {
                        entryId = innerInfo["aweme_id"] as? String
                    }
                }
                if (!TextUtils.isEmpty(entryId) && TextUtils.equals(entryId, id)) {
                    if (idx != -1) {
                        list.removeAt(idx)
                        postMemoryUpdate(pageKey, false)
                        return
                    }
                    break
                }
                idx++
            }
        }
        if (removed) {
            postMemoryUpdate(pageKey, false)
        }
    }

    // Moves the given ids to the top of the page and drops the removed ones
    fun reorderPage(pageKey: String?, topIds: List<String>, removedIds: List<String>) {
        // Does nothing for an empty key or when both id lists are empty. It also does nothing
        // unless the page has both typed items and a raw list.
        if (!TextUtils.isEmpty(pageKey) && (!topIds.isEmpty() || !removedIds.isEmpty())) {
            val response = listItems[pageKey]
            val itemsRaw = if (response == null) null else response.items
            val items = if (!AgeGateUtils.isList(itemsRaw)) null else itemsRaw as MutableList<Any?>?

            val pageState = pageStates[pageKey]
            val listField = pageState?.get("list")
            val list = if (!AgeGateUtils.isList(listField)) null else listField as MutableList<Any?>?

            if (items != null && list != null) {
                // Ids move to the front in turn, so the last id ends up first. Example: [x, a, b]
                // with topIds [a, b] gives [a, x, b] and then [b, a, x]. The raw list uses the
                // same index, and a failure there is swallowed.
                for (id in topIds) {
                    val idx = AwemeChecks.indexOfAwemeId(items, id)
                    if (idx != -1) {
                        items.add(0, items.removeAt(idx))
                        try {
                            list.add(0, list.removeAt(idx))
                        } catch (e: Exception) {
                        }
                    }
                }
                // Removals run after the moves, and each index is looked up again in the reordered
                // items.
                for (id in removedIds) {
                    val idx = AwemeChecks.indexOfAwemeId(items, id)
                    if (idx != -1) {
                        items.removeAt(idx)
                        try {
                            list.removeAt(idx)
                        } catch (e: Exception) {
                        }
                    }
                }
                // Posted whenever both lists exist, even if no id matched.
                postMemoryUpdate(pageKey, false)
            }
        }
    }

    /**
     * Returns the first key containing "posts". ConcurrentHashMap iteration order is not fixed, so
     * when several keys match, any one of them may be returned.
     */
    @JvmStatic
    fun findPostsKey(): String? {
        for (key in pageStates.keys) {
            if (key.contains("posts", false)) return key
        }
        return null
    }

    @JvmStatic
    fun findPrivateKey(): String? {
        for (key in pageStates.keys) {
            if (key.contains("private", false)) return key
        }
        return null
    }

    /**
     * The aweme at [index] of a cached profile list: list type 10 is the private list, 2 the liked
     * list and any other the posts list. Null when that list or position is not cached.
     */
    fun getAweme(index: Int, listType: Int): Aweme? {
        val word = when (listType) {
            10 -> "private"
            2 -> "likes"
            else -> "posts"
        }
        val key = pageStates.keys.firstOrNull { it.contains(word) } ?: return null
        return listItems[key]?.awemeList?.getOrNull(index)
    }

    // Moves awemes between the posts page and the private page after their privacy changed
    fun mergeAwemeLists(update: List<AwemeUpdate>, all: List<AwemeUpdate>) {
        if (update.isEmpty() && all.isEmpty()) return

        var postsKey = findPostsKey()
        // "unknown" marks a missing page. If both pages are missing, the method returns, and no
        // event is posted for an unknown key.
        if (postsKey == null) postsKey = "unknown"
        var privateKey = findPrivateKey()
        if (privateKey == null) privateKey = "unknown"

        if (postsKey == "unknown" && privateKey == "unknown") return

        val postsResponse = listItems[postsKey]
        var postsItemsRaw = if (postsResponse == null) null else postsResponse.getItems()
        val postsItems = if (!AgeGateUtils.isList(postsItemsRaw)) null else postsItemsRaw as MutableList<Any?>?

        val privateResponse = listItems[privateKey]
        var privateItemsRaw = if (privateResponse == null) null else privateResponse.getItems()
        val privateItems = if (!AgeGateUtils.isList(privateItemsRaw)) null else privateItemsRaw as MutableList<Any?>?

        val postsPage = pageStates[postsKey]
        var postsListField = if (postsPage == null) null else postsPage["list"]
        val postsList = if (!AgeGateUtils.isList(postsListField)) null else postsListField as MutableList<Any?>?

        val privatePage = pageStates[privateKey]
        var privateListField = if (privatePage == null) null else privatePage["list"]
        val privateList = if (!AgeGateUtils.isList(privateListField)) null else privateListField as MutableList<Any?>?

        if (postsItems == null && privateItems == null) return

        for (item in all) {
            if (postsItems != null) {
                val idx = AwemeChecks.indexOfAwemeId(postsItems, item.id)
                if (idx != -1) {
                    try {
                        val postEntry = postsList?.get(idx) as Map<String, Any?>?
                        val awemeMap = extractAwemeMap(postEntry)
                        if (awemeMap != null) applyAwemeUpdate(awemeMap, item)
                        continue
                    } catch (e: Exception) {
                        continue
                    }
                }
            }
            if (privateItems == null) continue
            val privateIdx = AwemeChecks.indexOfAwemeId(privateItems, item.id)
            if (privateIdx != -1) {
                // The typed item moves first. The raw entry at the same index then moves, is
                // updated and goes to the front of the raw posts list. An exception in that part
                // is swallowed after the typed move has already happened.
                val removedItem = privateItems.removeAt(privateIdx)
                postsItems?.add(0, removedItem)
                try {
                    val moved = privateList!!.removeAt(privateIdx) as Map<String, Any?>?
                    val awemeMap = extractAwemeMap(moved)
                    if (awemeMap != null) applyAwemeUpdate(awemeMap, item)
                    postsList?.add(0, moved)
                } catch (inner: Exception) {
                }
            }
        }

        // Mirrors the loop above with posts and private swapped.
        for (item in update) {
            if (privateItems != null) {
                val idx = AwemeChecks.indexOfAwemeId(privateItems, item.id)
                if (idx != -1) {
                    try {
                        val privEntry = privateList?.get(idx) as Map<String, Any?>?
                        val awemeMap = extractAwemeMap(privEntry)
                        if (awemeMap != null) applyAwemeUpdate(awemeMap, item)
                        continue
                    } catch (e: Exception) {
                        continue
                    }
                }
            }
            if (postsItems == null) continue
            val postsIdx = AwemeChecks.indexOfAwemeId(postsItems, item.id)
            if (postsIdx != -1) {
                val removedPost = postsItems.removeAt(postsIdx)
                privateItems?.add(0, removedPost)
                try {
                    val movedPost = postsList!!.removeAt(postsIdx) as Map<String, Any?>?
                    val awemeMap = extractAwemeMap(movedPost)
                    if (awemeMap != null) applyAwemeUpdate(awemeMap, item)
                    privateList?.add(0, movedPost)
                } catch (inner: Exception) {
                }
            }
        }

        // All four lists are re-sorted after the moves, so the front insertions above do not fix
        // the final positions.
        val itemComparator = AwemeItemComparator.INSTANCE
        if (postsItems != null) ListSorter.sortItems(postsItems, itemComparator)
        if (privateItems != null) ListSorter.sortItems(privateItems, itemComparator)
        val entryComparator = AwemeEntryComparator.INSTANCE
        if (postsList != null) ListSorter.sortItems(postsList, entryComparator)
        if (privateList != null) ListSorter.sortItems(privateList, entryComparator)

        // Both pages are flagged as a private-status update.
        if (!TextUtils.equals(postsKey, "unknown")) postMemoryUpdate(postsKey, true)
        if (!TextUtils.equals(privateKey, "unknown")) postMemoryUpdate(privateKey, true)
    }

    /**
     * Writes each non-null field of update into the raw aweme map. Follow status is applied first,
     * even when the ids differ. If "aweme_id" differs, the method returns false with no further
     * change; otherwise it returns true. update must be non-null.
     */
    @JvmStatic
    fun applyAwemeUpdate(target: Map<String, Any?>, update: AwemeUpdate?): Boolean {
        // Follow status applies to the author even when the aweme id differs
        update!!.followStatus?.let {
            val authorRaw = target["author"]
            val author = if (AgeGateUtils.isMap(authorRaw)) authorRaw as MutableMap<String, Any?>? else null
            if (author != null) {
                val uid = author["uid"] as String?
                if (TextUtils.equals(update.followStatus?.userId, uid)) {
                    author["follow_status"] = update.followStatus?.followStatus
                }
            }
        }

        val currentId = target["aweme_id"] as? String
        if (!TextUtils.equals(currentId, update.id)) return false

        update.commentSettings?.let { (target as MutableMap<String, Any?>)["item_comment_settings"] = update.commentSettings }
        update.stitch?.let { (target as MutableMap<String, Any?>)["item_stitch"] = update.stitch }
        update.duet?.let { (target as MutableMap<String, Any?>)["item_duet"] = update.duet }
        update.react?.let { (target as MutableMap<String, Any?>)["item_react"] = update.react }
        update.privateStatus?.let {
            val statusRaw = target["status"]
            val status = if (AgeGateUtils.isMap(statusRaw)) statusRaw as MutableMap<String, Any?>? else null
            status?.put("private_status", update.privateStatus)
        }

        // Each label becomes a map holding only its non-empty fields plus an optional image map.
        // The whole "hybrid_label" value is replaced.
        if (update.hybridLabels != null && update.hybridLabels!!.size > 0) {
            val labels = ArrayList<Any>()
            for (label in update.hybridLabels!!) {
                val labelMap: MutableMap<String, Any?> = LinkedHashMap()
                if (!TextUtils.isEmpty(label.backgroundColor)) labelMap["background_color"] = label.backgroundColor
                if (!TextUtils.isEmpty(label.text)) labelMap["text"] = label.text
                if (!TextUtils.isEmpty(label.textColor)) labelMap["text_color"] = label.textColor
                if (label.imageUrl != null) {
                    val imageMap: MutableMap<String, Any?> = LinkedHashMap()
                    imageMap["uri"] = label.imageUrl.uri
                    imageMap["url_list"] = label.imageUrl.urlList
                    labelMap["image"] = imageMap
                }
                if (!TextUtils.isEmpty(label.refUrl)) labelMap["ref_url"] = label.refUrl
                labels.add(labelMap)
            }
            (target as MutableMap<String, Any?>)["hybrid_label"] = labels
        }

        // Both values must be set: diggCount is stored as "user_digged", and digg is stored as
        // statistics "digg_count".
        if (update.digg != null && update.diggCount != null) {
            (target as MutableMap<String, Any?>)["user_digged"] = update.diggCount
            val statsRaw = target["statistics"]
            val stats = if (AgeGateUtils.isMap(statsRaw)) statsRaw as MutableMap<String, Any?>? else null
            stats?.put("digg_count", update.digg)
        }

        update.collectStat?.let { (target as MutableMap<String, Any?>)["collect_stat"] = update.collectStat }

        if (update.commentCount != null) {
            val statsRaw = target["statistics"]
            val stats = if (AgeGateUtils.isMap(statsRaw)) statsRaw as MutableMap<String, Any?>? else null
            (stats ?: LinkedHashMap()).put("comment_count", update.commentCount)
        }

        update.isTop?.let { (target as MutableMap<String, Any?>)["is_top"] = update.isTop }
        return true
    }

    /**
     * Runs block once, synchronously, on the caller's thread.
     */
    fun timeExecution(block: () -> Unit) {
        System.currentTimeMillis()
        block()
        System.currentTimeMillis()
    }

    /** Runs the share-item task (x.appendShareItem) now, on the caller's thread, as timeExecution does. */
    @JvmStatic
    fun appendShareItem(block: () -> Unit) {
        timeExecution(block)
    }

    /**
     * A null aweme is ignored. Otherwise the aweme becomes currentAweme, Lynx is prepared when
     * SharedObjectOptSetting is 1, and a task holding the aweme, pageKey and secUid is handed to
     * TaskExecutor on ExecutorProvider's executor.
     */
    @JvmStatic
    fun setCurrentAweme(aweme: Aweme?, secUid: String?, pageKey: String?) {
        if (aweme == null) return
        currentAweme = aweme
        if (SharedObjectOptSetting.getValue() == 1) ensureLynxInit()
        TaskExecutor.execute(ACallableS0S2100000_1(aweme, pageKey, secUid, 3), ExecutorProvider.get(), null)
    }

    @JvmField
    var currentAweme: Aweme? = null

    /**
     * Does nothing without a currentAweme, or when its id matches "aweme_id" in the
     * "current_aweme" state. Otherwise a LazyInitializer for the aweme runs through TimedRunner.
     */
    fun checkCurrentAweme() {
        val aweme = currentAweme ?: return
        val targetId = aweme.aid
        val currentState = pageStates["current_aweme"]
        val currentId = if (currentState == null) null else currentState["aweme_id"] as? String
        if (currentId == targetId) return
        TimedRunner.runTimed { LazyInitializer(aweme, 76).invoke() }
    }

    /**
     * Replaces the whole "current_page" state on every call.
     */
    @JvmStatic
    fun setCurrentPage(page: String?) {
        val state: MutableMap<String, Any?> = LinkedHashMap()
        state["current_page"] = page
        pageStates["current_page"] = state
    }

    /**
     * Creates a tracker the first time a key is requested and returns that same instance
     * afterwards.
     */
    fun getPageCache(key: String?): AwemeRequestTracker {
        if (!pageCaches.containsKey(key)) {
            pageCaches[key] = AwemeRequestTracker()
        }
        return pageCaches[key]!!
    }

    /**
     * If Lynx has already initialized, the environment is prepared now. Otherwise, preparation
     * waits for the shared listener.
     */
    fun ensureLynxInit() {
        if (LynxEnv.inst().hasInit.get()) {
            initLynxEnv()
            return
        }
        // Defer until Lynx reports its initialization
        if (pendingListener == null) {
            pendingListener = DefaultLynxListener()
        }
        val listener = pendingListener
        // The contains check keeps repeated calls from registering the listener twice.
        if (!CollectionChecks.contains(LynxInitListeners.listeners, listener) && listener != null) {
            LynxInitListeners.listeners.add(listener)
        }
    }

    /**
     * If the native library is still not loaded after lazy init, LynxInitRunnable is posted to the
     * main handler.
     */
    fun initLynxEnv() {
        val env = LynxEnv.inst()
        env.lazyInitIfNeeded()
        if (!env.mIsNativeLibraryLoaded) {
            MainHandlerHolder.handler.post(LynxInitRunnable.INSTANCE)
        }
    }

    /**
     * Subscribes to "update_current_aweme", registers lockHolder, and then seeds the
     * "current_status" state.
     */
    @JvmStatic
    fun registerUpdateListener() {
        EventBus.register("update_current_aweme", CurrentAwemeCallback(0))
        EventBusHolder.INSTANCE.registry().addListener(lockHolder)
        updateDownloadStatus(DownloadStatus(null))
    }

    /**
     * Replaces "current_status" with a new map that holds downloading_aweme_id only when an id is
     * present.
     */
    @JvmStatic
    fun updateDownloadStatus(params: DownloadStatus) {
        val state: MutableMap<String, Any?> = LinkedHashMap()
        if (params.id != null) state["downloading_aweme_id"] = params.id
        pageStates["current_status"] = state
    }

    /**
     * Sends the update for currentAweme, prepares Lynx when SharedObjectOptSetting is 1, applies
     * the update to the raw "current_aweme" map, and then sends it for cached Aweme items.
     */
    @JvmStatic
    fun applyUpdate(update: AwemeUpdate?) {
        currentAweme?.let { AwemeStatsSender.send(it, update, null) }
        if (SharedObjectOptSetting.getValue() == 1) ensureLynxInit()

        val currentPage = pageStates["current_aweme"]
        if (currentPage != null) applyAwemeUpdate(currentPage, update)

        // Only the leading Aweme entries of each cached list are updated
        for ((_, response) in listItems) {
            val items = if (response == null) null else response.items
            if (items !is List<*>) continue
            for (entry in items) {
                if (entry is Aweme) {
                    AwemeStatsSender.send(entry, update, null)
                } else {
                    // Example: items [Aweme, Aweme, Map, Aweme] send the update for two entries
                    // only.
                    break
                }
            }
        }
    }
}
