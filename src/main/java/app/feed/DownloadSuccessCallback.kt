/*
 * Handles a successful download for the awaited aweme only. It records the MDL_DOWNLOADED state,
 * both sizes and the file path on the shared download, then counts the waiting latch down.
 */
package app.feed

class DownloadSuccessCallback(
    val taskId: String?,
    val filePath: String?,
    val downloadedSize: Long,
    val totalSize: Long
) : Function0<Unit> {
    override fun invoke() {
        // This callback and the completion callback both set MDL_DOWNLOADED, so while
        // currentDownload is set, whichever fires first releases the latch and the other is
        // skipped.
        if (!taskId.isNullOrEmpty() &&
            !filePath.isNullOrEmpty() &&
            taskId == VideoDownloadWaiter.currentAwemeId &&
            downloadedSize == totalSize &&
            VideoDownloadWaiter.currentDownload?.state != VideoDownloadWaitState.MDL_DOWNLOADED
        ) {

            VideoDownloadWaiter.currentDownload?.state = VideoDownloadWaitState.MDL_DOWNLOADED
            VideoDownloadWaiter.currentDownload?.downloadedBytes = downloadedSize
            VideoDownloadWaiter.currentDownload?.totalBytes = totalSize
            VideoDownloadWaiter.currentDownload?.filePath = filePath

            VideoDownloadWaiter.latch?.countDown()
        }
    }
}
