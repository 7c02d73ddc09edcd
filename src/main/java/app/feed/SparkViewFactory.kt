/*
 * Builds placeholder views for a hybrid container: a started loading view, an error view whose
 * retry button runs a callback, and a skeleton view loaded from a file. Every view method needs a
 * context set by bindContext or attachContext and returns null once onDestroy has cleared it.
 * resolveFile finds the skeleton file and copies it out of the assets when it is not at the given
 * path.
 */
package app.feed

import android.content.Context
import android.view.View
import com.bytedance.lynx.spark.schema.model.SparkSchemaParam
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream

class SparkViewFactory() : SparkViewBase(), ViewProvider {

    /** The byte argument is ignored; the same as the no-argument constructor. */
    constructor(unused: Byte) : this()

    var context: Context? = null

    override fun bindContext(ctx: Context) {
        this.context = ctx
    }

    override fun createDefaultView(): View? {
        return createLoadingView()
    }

    override fun createLoadingView(): View? {
        val ctx = context ?: return null
        return LoadingView(ctx).also { it.start() }
    }

    override fun createRetryView(retry: RetryCallback): View? {
        val ctx = context ?: return null
        return ErrorView(ctx).apply {
            setRetryClickListener(ErrorRetryClickListener(retry))
        }
    }

    override fun createErrorView(h: app.feed.HybridContainer): View? {
        return createRetryView(HybridErrorRetry(h))
    }

    override fun createView(
        file: File?,
        animated: Boolean?,
        width: Float?,
        height: Float?,
        cacheDuration: Long?
    ): View? {
        val ctx = context ?: return null
        return SkeletonView(ctx).also {
            // A null animated counts as false; the size and cache duration are passed through even
            // when null.
            it.animated = (animated == true)
            it.fixedWidth = width
            it.fixedHeight = height
            it.cacheDuration = cacheDuration
            it.load(file)
            it.visibility = View.VISIBLE
        }
    }

    override fun resolveFile(param: SparkSchemaParam?, s: String): File? {
        // No skeleton is resolved when LLJIII is null or empty; otherwise the path s is used if
        // that file already exists.
        if (param?.LLJIII.isNullOrEmpty()) return null
        val file = File(s)
        if (file.exists()) return file
        val templateKey = param?.LIIII ?: return null
        val fileName = param?.LLJIII ?: return null
        try {
            // Copy the skeleton from the assets into the files directory
            val inputStream: InputStream? = context?.assets?.open("skeletons/$templateKey/$fileName")
            // The copy goes to skeletons/LIIII/LLJIII under the files directory, mirroring the
            // asset path, and mkdirs creates the folders first.
            val outFile = File(
                context?.let { getFilesDirCached(it) },
                "skeletons/$templateKey/$fileName"
            )
            outFile.parentFile?.mkdirs()
            inputStream.use { inp ->
                FileOutputStream(outFile).use { out ->
                    if (inp != null) StreamReader.copy(inp, out)
                }
            }
            if (outFile.exists()) return outFile
        } catch (t: Throwable) {
            // 异常时返回 null
        }
        return null
    }

    override fun attachContext(ctx: Context) {
        this.context = ctx
    }

    override fun onDestroy() {
        this.context = null
    }

    companion object {
        @JvmStatic
        fun getFilesDirCached(context: Context): File? {
            // The cached directory is returned only while cacheEnabled is set; otherwise filesDir
            // is read again on each call and overwrites the cache.
            if (CacheDirHolder.cachedFilesDir != null && CacheDirHolder.cacheEnabled) {
                return CacheDirHolder.cachedFilesDir
            }
            CacheDirHolder.cachedFilesDir = context.filesDir
            return CacheDirHolder.cachedFilesDir
        }
    }
}
