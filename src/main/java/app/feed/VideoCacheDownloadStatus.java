package app.feed;

/** 下载状态枚举。 */
public enum VideoCacheDownloadStatus {

    /** MDL 下载中 */
    MDL_DOWNLOADING,
    /** MDL 下载完成 */
    MDL_DOWNLOADED,
    /** 下载超时 */
    TIMEOUT,
    /** 下载被取消 */
    CANCEL;
}
