/*
 * Supplies skeleton, loading and error views to a SparkContext, registering itself as
 * ISkeletonViewProvider in onCreate. setContext must run first, because every view factory returns
 * null without hostContext; onDestroy clears it again. resolveFile picks the skeleton template: a
 * "_debug" copy when local template testing is on, then localPath if it exists, then the bundled
 * asset copied into a per-version cache folder. The error view is built once and reused, and each
 * request made while offline triggers the offline toast and reports.
 */
package app.feed

import android.content.Context
import android.content.res.AssetManager
import android.text.TextUtils
import android.view.View
import app.lambdas.DebugTemplateCallable
import com.bytedance.hybrid.spark.SparkContext
import com.bytedance.ies.ugc.aweme.network.NetworkService
import com.bytedance.lynx.spark.schema.model.SparkSchemaParam
import com.ss.android.ugc.aweme.network.INetwork
import com.zhiliaoapp.musically.tg.R
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream

class SparkSkeletonComponent : SparkViewBase(), ISkeletonViewProvider {

    var hostContext: Context? = null

    var sparkContext: SparkContext? = null

    var errorView: ErrorPageView? = null

    val skeletonDirLazy = LazyFactory.create(LazyInitializer(this, 392))

    /**
     * Stays true until the first offline report, so sendSecond fires only once.
     */
    var firstLoad = true

    /**
     * Does nothing without an error view or context, or while connected. The toast text depends on
     * airplane mode.
     */
    private fun showNetworkErrorDialog() {
        val errorPage = errorView ?: return
        val context = this.hostContext ?: return

        if (NetworkTypeResolver.isConnected(context)) {
            return
        }
        if (NetworkTypeResolver.isAirplaneModeOn(context)) {
            val toast = ToastBuilder(errorPage)
            toast.setTextRes(R.string.ctd)
            toast.show()
        } else {
            val toast = ToastBuilder(errorPage)
            toast.setTextRes(R.string.dq6)
            toast.show()
        }
        NearbyActionDispatcher.sendThird(getSkeletonDirName())
        if (firstLoad) {
            NearbyActionDispatcher.sendSecond(getSkeletonDirName())
        }
        firstLoad = false
    }

    override fun onCreate(sparkContext: SparkContext) {
        this.sparkContext = sparkContext
        sparkContext.registerService(ISkeletonViewProvider::class.java, this)
    }

    /**
     * A missing network service leaves isConnected null, which counts as offline. A reused view
     * keeps the click listener built with the first errorState.
     */
    override fun createErrorView(errorState: RetryCallback): View? {
        val existing = errorView
        val network: INetwork? = NetworkService.getNetwork()
        val isConnected = network?.isNetworkAvailable()
        if (existing != null) {
            if (isConnected != true) {
                showNetworkErrorDialog()
            }
            return existing
        }
        val context = this.hostContext ?: return null
        val view = ErrorPageView(context)
        this.errorView = view
        view.setBackgroundColor(ColorResolver.getColor(view.context, R.color.n9))
        view.setButtonOnClickListener(ClickListener(this, errorState, 23))
        if (isConnected != true) {
            showNetworkErrorDialog()
        }
        return view
    }

    override fun createLoadingView(): View? {
        val context = this.hostContext ?: return null
        val builderView = BuilderAttributeView(context, null, 6)
        builderView.start()
        return builderView
    }

    /**
     * On RTL layouts the skeleton is mirrored with scaleX -1. A null animated counts as false, and
     * visibility 0 is View.VISIBLE.
     */
    override fun createView(
        file: File?,
        animated: Boolean?,
        cornerRadius: Float?,
        shimmerAlpha: Float?,
        durationMs: Long?
    ): View? {
        val context = this.hostContext ?: return null
        if (DeviceUtil.isRtl(context)) {
            val skeletonView = SkeletonView(context, null)
            skeletonView.scaleX = -1.0f
            skeletonView.animated = animated == true
            skeletonView.fixedWidth = cornerRadius
            skeletonView.fixedHeight = shimmerAlpha
            skeletonView.cacheDuration = durationMs
            skeletonView.load(file)
            skeletonView.visibility = 0
            return skeletonView
        }
        val skeletonView = SkeletonView(context, null)
        skeletonView.scaleX = 1.0f
        skeletonView.animated = animated == true
        skeletonView.fixedWidth = cornerRadius
        skeletonView.fixedHeight = shimmerAlpha
        skeletonView.cacheDuration = durationMs
        skeletonView.load(file)
        skeletonView.visibility = 0
        return skeletonView
    }

    override fun resolveFile(
        schemaParam: SparkSchemaParam?,
        localPath: String?
    ): File? {
        val dirName = schemaParam?.skeletonGroup
        val fileName = schemaParam?.skeletonName
        // A null or empty group or name resolves no file.
        if (dirName == null || (dirName.length == 0 || fileName == null || fileName.length == 0)) {
            return null
        }
        if (LocalTestApiHolder.instance.api.enableUseTemplateLocalTest()) {
            val context = this.hostContext
            if (context != null) {
                val dir = if (TextUtils.isEmpty(null)) {
                    // The external dir is cached in CacheDirHolder and refilled whenever it is
                    // unset or not ready.
                    if (CacheDirHolder.externalDir == null || !CacheDirHolder.isReady) {
                        CacheDirHolder.externalDir = context.getExternalFilesDir(null)
                    }
                    CacheDirHolder.externalDir
                } else {
                    context.getExternalFilesDir(null)
                }
                val debugDir = File(dir, "_debug")
                val path = "$dirName/$fileName"
                val debugFile = File(debugDir, path)
                // The file must resolve strictly inside "_debug", so a group such as "../x" is
                // skipped. A found debug file also queues DebugTemplateCallable.
                if (isWithin(debugDir, debugFile) && debugFile.exists()) {
                    TaskExecutor.execute(
                        DebugTemplateCallable(this, dirName, 22),
                        TaskExecutor.executor,
                        null
                    )
                    return debugFile
                }
            }
        }

        // localPath must be non-null whenever no debug file was returned.
        val assetFile = File(localPath!!)
        var result: File? = null
        if (assetFile.exists()) {
            return assetFile
        }

        val context = this.hostContext ?: return null
        val versionName = AppEnvironmentHolder.versionInfo.versionName
        val assets: AssetManager = context.assets
        if (CacheDirHolder.cacheDir == null || !CacheDirHolder.isReady) {
            CacheDirHolder.cacheDir = context.cacheDir
        }
        val cacheRoot = CacheDirHolder.cacheDir

        // The bundled asset is copied once into a cache folder keyed by the app version.
        var input: InputStream? = null
        var output: FileOutputStream? = null
        try {
            // For example, versionName "1.2", group "g" and name "a.json" give
            // cache/skeleton/1.2/g/a.json, so a new version copies afresh.
            val versionDir = File(cacheRoot, "skeleton/$versionName/$dirName")
            result = File(versionDir, fileName)
            if (!isWithin(File(cacheRoot, "skeleton/$versionName"), result)) {
                return null
            }
            // An earlier copy is reused, so each asset is copied once per version.
            if (result.exists()) {
                return result
            }

            if (!versionDir.exists()) {
                versionDir.mkdirs()
            }

            input = assets.open("skeleton/" + dirName + "/" + fileName)
            output = FileOutputStream(result)
            StreamReader.copy(input, output)
        } catch (ignored: Exception) {
            result?.delete()
            result = null
        } catch (t: Throwable) {
            result?.delete()
            result = null
            StreamCloser.close(input)
            StreamCloser.close(output)
            throw t
        }

        StreamCloser.close(input)
        StreamCloser.close(output)
        return result
    }

    override fun setContext(context: Context) {
        this.hostContext = context
    }

    /**
     * Compares canonical paths and requires the separator after base, so base itself, or a sibling
     * such as "1.2x", fails. Any I/O error gives false.
     */
    private fun isWithin(base: File, file: File): Boolean {
        return try {
            val basePath = base.canonicalPath
            val filePath = file.canonicalPath
            filePath.startsWith(basePath + File.separator)
        } catch (e: Exception) {
            false
        }
    }

    fun getSkeletonDirName(): String = skeletonDirLazy.value as String

    override fun onDestroy() {
        super.onDestroy()
        // Afterwards every view factory and resolveFile return null until setContext runs again.
        this.errorView = null
        this.hostContext = null
        this.sparkContext = null
    }
}
