/*
 * Loads stored local video models into videoCache once, then uses them to start preloading a video
 * from its local file. startLocalPreload calls loadCacheOnce first. A model counts only when its
 * authorId equals the current account uid and it has not expired. A non-empty local path then
 * starts an async copy whose outcome goes to the callback.
 */
package com.ss.android.ugc.aweme.video.local

import androidx.lifecycle.LifecycleObserver
import app.lambda.FileCopyCallable
import app.feed.CacheRemoveTask
import app.feed.ForwardingContinuation
import app.feed.AppGsonConverter
import app.feed.CollectionReadUtils
import app.feed.ModelMapType
import app.feed.PlayerLifecycleCallback
import app.feed.TaskExecutor
import app.feed.VideoCache
import app.feed.VideoUrlCreateTimeComparator

import android.os.Looper
import android.text.TextUtils

import com.bytedance.keva.KevaImpl
import com.ss.android.ugc.aweme.account_api.IAccountService
import com.ss.android.ugc.aweme.mini_account_impl.AccountManager

import java.util.concurrent.atomic.AtomicBoolean

class LocalVideoPlayerManager : LifecycleObserver {
    @JvmField
    val videoCache = VideoCache()
    /**
     * Becomes true on the first load even when the stored map is null or empty, so later calls
     * skip the read.
     */
    @JvmField
    val loaded = AtomicBoolean(false)

    fun loadCacheOnce() {
        System.currentTimeMillis()
        if (!loaded.get()) {
            val cachedModels = readCachedModels()
            synchronized(this) {
                // The read happens outside the lock, so two threads may both parse, but
                // compareAndSet lets only one of them add models.
                if (loaded.compareAndSet(false, true) && !cachedModels.isNullOrEmpty()) {
                    val sortedModels = CollectionReadUtils.sorted(
                        cachedModels.values,
                        VideoUrlCreateTimeComparator.INSTANCE
                    )
                    sortedModels.forEach { this.videoCache.addModel(it) }
                }
            }
        }
        Looper.myLooper() == Looper.getMainLooper()
    }


    fun startLocalPreload(vid: String?, url: String?, callback: PlayerLifecycleCallback?): Boolean {
        loadCacheOnce()
        // An empty vid, an unknown vid or a model from another author yields null, so nothing is
        // preloaded.
        val localFilePath: String? = if (TextUtils.isEmpty(vid)) null else videoCache.getModel(vid)?.takeIf {
            val accountService: IAccountService? = AccountManager.getAccountService()
            it.authorId == accountService?.uid
        }?.let {
            if (VideoCache.isExpired(videoCache.getModel(vid))) {
                // Drop the expired entry and release the size of its local file
                val cache = videoCache
                if (!TextUtils.isEmpty(vid)) {
                    cache.modelsById[vid]?.let { expired ->
                        val sourceId = expired.sourceId
                        val localPath = expired.localPath
                        CacheRemoveTask(expired, cache, vid)
                        // The size returned for the removed entry's file is subtracted from the
                        // running totalSize.
                        val removedSize = cache.cacheFile(sourceId, localPath)
                        cache.totalSize -= removedSize
                    }
                }
                null
            } else videoCache.getModel(vid)?.localPath.orEmpty()
        }
        val shouldPreload = !localFilePath.isNullOrEmpty()
        if (shouldPreload) {
            // A true result only means a copy task was submitted; the copy's outcome reaches the
            // caller through callback alone.
            val preloadTask = TaskExecutor.submit(FileCopyCallable(localFilePath, url, 19))
            preloadTask.continueWith(ForwardingContinuation(callback, 18), TaskExecutor.executor, null)
        }
        return shouldPreload
    }



    companion object {
        @JvmField
        var instance: LocalVideoPlayerManager? = null

        @JvmStatic
        fun readCachedModels(): Map<String, LocalVideoUrlModel>? = runCatching {
            KevaImpl.getRepo("aweme_local_video", 0).getString("extra_data", null).takeIf { it.isNotEmpty() }
        }.getOrNull()?.let { json ->
            runCatching {
                AppGsonConverter.get().fromJson(
                    json,
                    ModelMapType().type
                ) as Map<String, LocalVideoUrlModel>?
            }.getOrNull()
        }
    }
}
