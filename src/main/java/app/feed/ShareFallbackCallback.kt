package app.feed

/**
 * Hears the end of a share download that carries no text: on success the saved video at the
 * reported path goes to the app of [platform]; either way the share-in-progress flag is released
 * and [onDone] runs. [videoUrl] and [authorUniqueId] name what was downloaded.
 */
class ShareFallbackCallback(
    val platform: SharePlatform?,
    val outputPath: String?,
    val onDone: () -> Unit,
    val videoUrl: String?,
    val authorUniqueId: String?
) : DownloadResultLogSink {

    override fun log(message: String?) {
        val path = if (message.isNullOrEmpty()) outputPath ?: "" else message
        MainThreadPoster.post3 {
            ShareRouter.openShareTarget(platform?.key ?: "", path)
            SharedFlag.reset()
            onDone()
        }
    }

    override fun log(code: Int, message: String?) {
        MainThreadPoster.post3 {
            SharedFlag.reset()
            onDone()
        }
    }
}
