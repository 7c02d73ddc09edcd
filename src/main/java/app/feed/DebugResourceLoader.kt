/*
 * Serves templates from a "_debug" folder under the app's external files directory. load turns the
 * URI, or its short-link target, into a relative path and reads that file once to confirm it is
 * readable. Unless a test setting disables caching, it stores the bytes in the cache under the
 * full URI. It then reopens the file on a background task, hands the stream to onLoad and returns
 * true; in every other case it returns false.
 */
package app.feed

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import java.io.File
import java.io.FileInputStream
import java.io.InputStream
import java.util.concurrent.Callable

class DebugResourceLoader(val context: Context, var store: BundleResourceCache) : UriLoader {
    companion object {
        fun openDebugStream(context: Context, templateName: String?): InputStream? {
            try {
                val externalFilesDir: File?
                if (!TextUtils.isEmpty(null)) {
                    externalFilesDir = context.getExternalFilesDir(null)
                } else {
                    // reuse the cached external files dir while caching is enabled
                    if (ExternalDirCache.cachedDir == null || !ExternalDirCache.useCache) {
                        ExternalDirCache.cachedDir = context.getExternalFilesDir(null)
                    }
                    externalFilesDir = ExternalDirCache.cachedDir
                }
                val debugDir = File(externalFilesDir, "_debug")
                val file = File(debugDir, templateName)
                // A name whose canonical path leaves the debug directory, such as "../x", returns
                // null instead of a stream.
                if (!file.canonicalFile.toPath().startsWith(debugDir.canonicalFile.toPath())) {
                    return null
                }
                return FileInputStream(file)
            } catch (e: Exception) {
                e.printStackTrace()
                return null
            }
        }

    }
    init {
        SettingsInit.init()
    }
    override fun load(
        uri: Uri,
        result: TemplateResourceRequest,
        onLoad: (data: ResourceHolder) -> Unit,
        onError: (message: Throwable) -> Unit
    ): Boolean {
        // Hosts accepted by isValidVersion are not handled by this loader.
        if (HybridResourceFileUtils.isValidVersion(uri.host)) {
            return false
        }
        val surlDto = SurlLinkParser.findSurlTarget(uri)
        var channel = surlDto?.channel as String?
        var path: String? = uri.host + uri.path
        // For a short-link target, channel and path are replaced by the name and url of the
        // resolved key.
        if (channel != null) {
            val dto = OfflineResourceLoader.resolveKey(
                channel,
                "$channel/${surlDto?.version}"
            )
            channel = dto.name
            path = dto.url
        }

        // Without a short-link target the path is the host followed by the path; for example,
        // "host" and "/a.js" give "host/a.js".
        val stream = openDebugStream(this.context, path);

        if (stream != null) {
            val data = HybridResourceFileUtils.readAllBytes(stream)
            if (data != null) {
                if (!LocalTestApiHolder.instance.api.enableDebugTemplateNoCache()) {
                    this.store.putBytes(uri.toString(), data)
                }
                // A fresh stream is opened on the background executor rather than reusing the one
                // read above. If that second open fails, onLoad is never called, even though load
                // has already returned true.
                TaskExecutor.submit(Callable {
                    val debugStream = openDebugStream(context, path)
                    if (debugStream != null) {
                        onLoad(HybridResourceFileUtils.wrapStream(uri, debugStream, ResourceSource.DEBUG))
                    }
                }, TaskExecutor.backgroundExecutor, null)
                return true
            }
        }
        // Also returned when the file is missing or its bytes cannot be read.
        return false
    }
}
