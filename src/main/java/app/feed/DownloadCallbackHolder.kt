package app.feed

/**
 * The caller's callbacks for one language download. The result is reported only for downloads
 * that logged a start event (no local file was found before).
 */
class DownloadCallbackHolder(
    val downloaded: Boolean,
    val onFailure: (() -> Unit)?,
    val channel: String,
    val onSuccess: (() -> Unit)?
) {
    fun onResult(success: Boolean) {
        if (!downloaded) {
            LanguageStorage.reportDownloadResult(channel, success)
        }
        if (success) onSuccess?.invoke() else onFailure?.invoke()
    }
}
