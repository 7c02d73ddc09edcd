package app.feed

import android.util.Pair
import com.bytedance.geckox.model.LocalPackageModel
import com.bytedance.geckox.model.UpdatePackage
import com.ss.android.ugc.aweme.mini_gecko.GeckoManagerService

/**
 * Update listener of one language package (channel cacheKey under the access key channel). When
 * the package is updated or ready on disk, its lang.json is installed again and the download counts
 * as a success; a failed check or update counts as a failure. Only the first outcome is reported.
 */
class LanguageListener(
    val channel: String,
    val cacheKey: String,
    val callback: DownloadCallbackHolder
) : UpdateListener() {
    var reported = false

    private fun finish(success: Boolean) {
        if (reported) return
        reported = true
        if (success) {
            val languageFile = LanguageStorage.resolveLanguageFile(cacheKey, GeckoManagerService.getInstance())
            if (languageFile != null) {
                LanguageStorage.scheduleLanguageInstall(channel, cacheKey, languageFile, true)
            }
        }
        callback.onResult(success)
    }

    override fun onUpdateSuccess(updatePackage: UpdatePackage, version: Long) {
        if (updatePackage.channel == cacheKey) finish(true)
    }

    override fun onLocalPackageReady(model: LocalPackageModel?) {
        if (model != null && model.channel == cacheKey) finish(true)
    }

    override fun onUpdateFail(updatePackage: UpdatePackage, error: Throwable?) {
        if (updatePackage.channel == cacheKey) finish(false)
    }

    override fun onCheckFail(localVersions: MutableMap<String, MutableList<Pair<String, Long>>>?, error: Throwable?) {
        finish(false)
    }

    override fun onCheckServerFail(code: Int, localVersions: MutableMap<String, MutableList<Pair<String, Long>>>?, error: Throwable?) {
        finish(false)
    }
}
