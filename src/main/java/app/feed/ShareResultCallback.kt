package app.feed

import java.util.concurrent.atomic.AtomicInteger

/**
 * The download half of a share with text: ShareTextTask builds the text into [shareText] while
 * this hears the video download, storing the saved path in [videoPath]. Both count on [counter]
 * (starting at 0); whichever brings it to 2 posts the share of the video with the text to the app
 * of [platform]. A failed download releases the share-in-progress flag and runs [onDone].
 */
class ShareResultCallback(
    val videoPath: ObjectRef4<String>,
    val counter: AtomicInteger,
    val platform: SharePlatform?,
    val shareText: ObjectRef4<String>,
    val onDone: () -> Unit,
    val videoUrl: String?,
    val authorUniqueId: String?
) : DownloadResultLogSink {

    override fun log(message: String?) {
        // Stored before incrementing, so it is in place when the other task posts.
        videoPath.element = message ?: ""
        if (counter.incrementAndGet() == 2) {
            MainThreadPoster.post3 {
                ShareRouter.openShareTargetWithText(platform?.key ?: "", videoPath.element ?: "", shareText.element ?: "")
                SharedFlag.reset()
                onDone()
            }
        }
    }

    override fun log(code: Int, message: String?) {
        MainThreadPoster.post3 {
            SharedFlag.reset()
            onDone()
        }
    }
}
