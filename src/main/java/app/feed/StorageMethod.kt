package app.feed

import android.os.Environment
import java.io.File

class StorageMethod : BaseBridgeMethod2() {

    override fun handle(
        params: MapReader,
        callback: MapListener,
        bridge: BridgeRuntime
    ) {
        val action = ParamUtils.getString(params, "action", "")
        when (action) {
            "get" -> {
                // Explicit paths take precedence over the "type" parameter
                val pathsArray = ParamUtils.getArray(params, "paths")
                val pathList = pathsArray?.toList() as? List<*>

                val files = ArrayList<File?>()
                if (pathList != null) {
                    for (path in pathList) {
                        files.add(File(path as String))
                    }
                } else {
                    val type = ParamUtils.getString(params, "type", "")
                    if (type != "cache") {
                        sendResponse(
                            callback,
                            401,
                            "params type(${type}) not support (method = x.storage; action = $action)",
                            mutableMapOf()
                        )
                        return
                    }
                    val context = AppEnvironmentHolder.application
                    val cacheFiles = mutableListOf<File?>()
                    if (CacheDirHolder.cacheDir == null || !CacheDirHolder.isResolved) {
                        CacheDirHolder.cacheDir = context.getCacheDir()
                    }
                    cacheFiles.add(CacheDirHolder.cacheDir)
                    if (Environment.getExternalStorageState() == "mounted") {
                        val extCtx = AppEnvironmentHolder.application
                        if (CacheDirHolder.externalCacheDir == null || !CacheDirHolder.isResolved) {
                            CacheDirHolder.externalCacheDir = extCtx.getExternalCacheDir()
                        }
                        val extDir = CacheDirHolder.externalCacheDir
                        if (extDir != null && extDir.exists()) {
                            cacheFiles.add(extDir)
                        }
                    }
                    files.addAll(cacheFiles)
                }

                val result = mutableMapOf<String, Any>()
                val size = CacheFileManager.calculateSize(*files.toTypedArray())
                result["size"] = size

                val sizeMB = size.toDouble() / 1048576.0
                val formatSize = if (size < 1073741824) {
                    // Less than 1 GB -> format as MB
                    String.format("%.2f", sizeMB)
                } else {
                    val sizeGB = sizeMB / 1024.0
                    String.format("%.2f", sizeGB)
                }
                result["format_size"] = formatSize ?: "0"

                sendResult(callback, result, "")
            }
            "delete" -> {
                val type = ParamUtils.getString(params, "type", "")

                if (type == "cache") {
                    val context = AppEnvironmentHolder.application
                    if (CacheDirHolder.cacheDir == null || !CacheDirHolder.isResolved) {
                        CacheDirHolder.cacheDir = context.getCacheDir()
                    }
                    CacheDirHolder.cacheDir?.let { CacheFileManager.delete(it.absolutePath, false) }
                    val extCtx = AppEnvironmentHolder.application
                    val extState = Environment.getExternalStorageState()
                    if (extState == "mounted") {
                        if (CacheDirHolder.externalCacheDir == null || !CacheDirHolder.isResolved) {
                            CacheDirHolder.externalCacheDir = extCtx.getExternalCacheDir()
                        }
                        CacheDirHolder.externalCacheDir?.let { CacheFileManager.delete(it.absolutePath, false) }
                    }
                    sendResult(callback, mutableMapOf(), "")
                } else {
                    sendResponse(
                        callback,
                        401,
                        "params type(${type}) not support (method = x.storage; action = $action)",
                        mutableMapOf()
                    )
                }
            }
            else -> {
                sendResponse(
                    callback,
                    400,
                    "action not support (method = x.storage; action = $action)",
                    mutableMapOf()
                )
            }
        }
    }

    override fun getName(): String {
        return "x.storage"
    }

    override fun getThreadType(): ThreadType {
        return ThreadType.SINGLE_THREAD
    }
}
