/*
 * Describes one video download task. The constructor fixes the task's identity, source and enqueue
 * time. The file name, path, progress and byte counts are set later, and both byte counts default
 * to -1. equals and hashCode both use all twelve fields, so once status or progress changes, the
 * object no longer equals, or hashes like, a copy of its earlier state.
 */
package app.feed

import com.ss.android.ugc.aweme.feed.model.Aweme

/**
 * MDL 视频下载信息
 * 描述单个视频下载任务的状态
 */
class VideoDownloadInfo(
    @JvmField var aid: String?,                          // 视频唯一 ID
    @JvmField var status: VideoCacheDownloadStatus?,              // 当前下载状态
    @JvmField var scene: String?,                        // 场景
    @JvmField val aweme: Aweme?,                         // 完整的 Aweme 对象
    @JvmField val videoUrl: String?,                     // 视频 URL
    @JvmField var enqueueTime: Long,                     // 入队时间戳
    @JvmField var isAd: Boolean                          // 是否是广告内容
) {
    @JvmField var videoFileName: String? = null          // 下载后的文件名
    @JvmField var videoFilePath: String? = null          // 下载后的本地存储路径
    @JvmField var progress: Double = 0.0                 // 下载进度
    @JvmField var totalBytes: Long = -1L                 // 视频总大小（字节），默认 -1
    @JvmField var downloadedBytes: Long = -1L            // 已下载字节数，默认 -1

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other is VideoDownloadInfo) {
            // progress is compared with compareTo rather than ==. This makes two NaN values equal
            // and makes 0.0 differ from -0.0, which agrees with Double.hashCode below.
            return aid == other.aid &&
                    status == other.status &&
                    scene == other.scene &&
                    aweme == other.aweme &&
                    videoUrl == other.videoUrl &&
                    videoFileName == other.videoFileName &&
                    videoFilePath == other.videoFilePath &&
                    progress.compareTo(other.progress) == 0 &&
                    totalBytes == other.totalBytes &&
                    downloadedBytes == other.downloadedBytes &&
                    enqueueTime == other.enqueueTime &&
                    isAd == other.isAd
        }
        return false
    }

    override fun hashCode(): Int {
        var result = aid?.hashCode() ?: 0
        result = 31 * result + (status?.hashCode() ?: 0)
        result = 31 * result + (scene?.hashCode() ?: 0)
        result = 31 * result + (aweme?.hashCode() ?: 0)
        result = 31 * result + (videoUrl?.hashCode() ?: 0)
        // This step multiplies by 29791 instead of 31, which weights the earlier fields more
        // heavily. The hash still covers exactly the fields that equals compares.
        result = 31 * 31 * 31 * result + (videoFileName?.hashCode() ?: 0)
        result = 31 * result + (videoFilePath?.hashCode() ?: 0)
        result = 31 * result + progress.hashCode()
        result = 31 * result + totalBytes.hashCode()
        result = 31 * result + downloadedBytes.hashCode()
        result = 31 * result + enqueueTime.hashCode()
        result = 31 * result + (if (isAd) 1 else 0)
        return result
    }

    /**
     * Prints the ids, state, file details, progress, byte counts and isAd. aweme, videoUrl and
     * enqueueTime are left out.
     */
    override fun toString(): String =
        "MdlVideoInfo# aid:$aid, status:$status, scene:$scene, videoFileName:$videoFileName, " +
            "videoFilePath:$videoFilePath, progress:$progress, totalBytes:$totalBytes, " +
            "downloadedBytes:$downloadedBytes" + "isAd:$isAd"
}
