/*
 * Handles a cancelled video download. When the non-empty task id matches the aweme
 * VideoDownloadWaiter is waiting on, it records the cancel state, error and path on the shared
 * download, then releases the waiting latch.
 */
package app.feed

class DownloadCancelCallback(
    val taskId: String?,
    val filePath: String?,
    val errorCode: Int,
    val errorMessage: String?
) : Function0<Unit> {
    override fun invoke() {
        if (!taskId.isNullOrEmpty() &&
            !filePath.isNullOrEmpty() &&
            taskId == VideoDownloadWaiter.currentAwemeId
        ) {

            VideoDownloadWaiter.currentDownload?.state = VideoDownloadWaitState.CANCEL
            VideoDownloadWaiter.currentDownload?.errorCode = errorCode
            VideoDownloadWaiter.currentDownload?.errorMessage = errorMessage
            VideoDownloadWaiter.currentDownload?.filePath = filePath

            VideoDownloadWaiter.latch?.countDown()
        }
    }
}
