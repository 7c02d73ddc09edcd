/*
 * Keeps local video models in insertion order with an id lookup, and tracks totalSize as the bytes
 * of their local files. trimToSize drops models from the front of the list and runs PopupEventTask
 * for each. It then passes each file to cacheFile, which deletes the file on the io pool and then
 * runs FollowActionCallback on the main executor. sourceIds lists ids whose files were queued this
 * way, so no id is deleted twice.
 */
package app.feed

import android.os.Looper
import android.os.SystemClock
import android.text.TextUtils
import com.ss.android.ugc.aweme.video.local.LocalVideoUrlModel
import java.io.File
import java.util.concurrent.Callable

class VideoCache {
    var totalSize: Long = 0
    val modelsById = HashMap<String, LocalVideoUrlModel>()
    @JvmField val sourceIds: MutableList<String> = ArrayList<String>()
    val models: MutableList<LocalVideoUrlModel?> =
        ArrayList<LocalVideoUrlModel?>()

    fun cacheFile(sourceId: String, localPath: String?): Long {
        // Returns 0 for an empty path or id, an id already in sourceIds, or a missing file;
        // otherwise it returns the size read before deletion.
        if (!localPath.isNullOrEmpty() && !sourceId.isEmpty() && !sourceIds.contains(sourceId)) {
            val file = File(localPath)
            if (file.exists()) {
                val size = file.length()
                sourceIds.add(sourceId)
                TaskExecutor.submit(Callable { File(localPath).delete() }, ThreadPools.io(), null)
                    .then(
                        FollowActionCallback(this, sourceId, 2),
                        TaskExecutor.mainExecutor,
                        null
                    )
                return size
            }
        }
        return 0
    }

    /**
     * Holds the model in the list and the id map, and counts its local file into totalSize.
     * Models without a sourceId are ignored, as in removeModel.
     */
    fun addModel(model: LocalVideoUrlModel) {
        val sourceId = model.sourceId ?: return
        // A repeated sourceId adds a second list entry and a second size to totalSize, while the
        // map keeps only the newest model.
        models.add(model)
        modelsById[sourceId] = model
        val path = model.localPath
        if (!path.isNullOrEmpty()) {
            val file = File(path)
            if (file.exists()) {
                totalSize += file.length()
            }
        }
    }

    fun getModel(sourceId: String?): LocalVideoUrlModel? {
        if (TextUtils.isEmpty(sourceId)) {
            return null
        } else {
            return modelsById.get(sourceId)
        }
    }

    fun removeModel(model: LocalVideoUrlModel) {
        if (model.sourceId == null) {
            return
        }
        val task = PopupEventTask(this, model, 43)
        // Runs at once on the main thread and is queued to the main executor from any other
        // thread, the same pattern as runOnMainThread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.invoke()
        } else {
            TaskExecutor.submit(
                Callable { task.invoke() },
                TaskExecutor.mainExecutor,
                null
            )
        }
    }

    fun removeModels(targetModels: Collection<LocalVideoUrlModel>) {
        // Removals are issued in VideoUrlCreateTimeComparator order, not in the order given.
        val sorted = CollectionReadUtils.sortedWith(targetModels, VideoUrlCreateTimeComparator.INSTANCE)
        for (model in sorted) {
            removeModel(model)
        }
    }

    fun trimToSize(targetSize: Long): Boolean {
        val discarded: MutableList<LocalVideoUrlModel> = ArrayList<LocalVideoUrlModel>()
        var cleared: Long = 0
        var index = 0
        // Example: files of 40, 30 and 50 bytes with a target of 60. After 40 the loop goes on;
        // after 30 cleared is 70 and it stops, so two models are discarded and totalSize falls by
        // 70. Models with a null path are stepped over, while missing files count as 0 but are
        // still discarded. Every entry the loop reaches must be non-null.
        while (cleared < targetSize && index < models.size) {
            val model = models[index]
            val modelPath = model!!.localPath

            if (modelPath != null) {
                val file = File(modelPath)
                val fileSize: Long = if (file.exists()) file.length() else 0

                discarded.add(model)
                cleared += fileSize
                totalSize -= fileSize
            }
            index++
        }

        for (cached in discarded) {
            val cachedSourceId = cached.sourceId
            val cachedPath = cached.localPath
            PopupEventTask(cached, this, 44).invoke()
            cacheFile(cachedSourceId, cachedPath)
        }

        // True means the cache is still larger than targetSize after trimming.
        return totalSize > targetSize
    }

    companion object {
        fun isExpired(model: LocalVideoUrlModel?): Boolean {
            if (model != null) {
                val createTime = model.createTime
                // A model is live only within 259200000 of createTime on the elapsedRealtime clock
                // and with a non-empty path whose file exists; a null model counts as expired.
                val stillHot = SystemClock.elapsedRealtime() - createTime <= 259200000
                val pathLength = model.localPath
                if (stillHot && !TextUtils.isEmpty(pathLength)) {
                    val path = model.localPath
                    if (path == null || File(path).exists()) {
                        return false
                    }
                }
            }
            return true
        }

        fun runOnMainThread(func: () -> Unit) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                func.invoke()
            } else {
                TaskExecutor.submit(
                    Callable { func.invoke() },
                    TaskExecutor.mainExecutor,
                    null
                )
            }
        }
    }
}
