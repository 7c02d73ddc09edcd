/*
 * Applies a progress report for a tracked video download. A report needs a non-empty id and url, a
 * tracked id and sizes with 0 < downloaded <= total. A complete report goes to
 * DownloadCacheManager.finishDownload. A partial report updates the tracked VideoDownloadInfo when
 * it is downloading or timed out and has an aweme. The progress is written to the feed cache on
 * the first report or after a gain of at least 0.1: uncategorised items are inserted as
 * mdl_downloading, and downloading categories get their progress row updated in a transaction.
 */
package app.feed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class VideoCacheProgressTask extends LambdaBase implements Function0 {
    public long totalSize;
    public long downloadedSize;
    public String videoId;
    public String url;

    public VideoCacheProgressTask(long totalSize, long downloadedSize, String videoId, String url) {
        super(0);
        this.totalSize = totalSize;
        this.downloadedSize = downloadedSize;
        this.videoId = videoId;
        this.url = url;
    }

    @Override
    public final Object invoke() {
        CharSequence idText = this.videoId;
        if (idText != null && idText.length() != 0) {
            CharSequence urlText = this.url;
            if (urlText != null && urlText.length() != 0
                    && DownloadCacheManager.downloadTasks.containsKey(this.videoId)) {
                long total = this.totalSize;
                long downloaded = this.downloadedSize;
                // Rejects impossible sizes, e.g. a total of 0, a downloaded size of 0, or 600
                // bytes downloaded of a 500-byte total.
                if (total <= 0 || downloaded <= 0 || total < downloaded) {
                    return Unit.INSTANCE;
                }
                // Equal sizes mean completion, so the stored info is not updated here.
                if (total == downloaded) {
                    DownloadCacheManager.finishDownload(this.videoId, this.url);
                } else {
                    String id = this.videoId;
                    String fileName = this.url;
                    VideoDownloadInfo info = DownloadCacheManager.downloadTasks.get(id);
                    BoxedDpConverter.toDp((float) downloaded / 1000.0F / ((float) total / 1000.0F) * 100.0F);
                    if (info != null
                            && (info.status == VideoCacheDownloadStatus.MDL_DOWNLOADING || info.status == VideoCacheDownloadStatus.TIMEOUT)
                            && info.aweme != null) {
                        double previous = info.progress;
                        // Progress is a fraction, e.g. 250000 of 1000000 bytes gives 0.25.
                        info.progress = (double) downloaded / (double) total;
                        info.videoFileName = fileName;
                        info.totalBytes = total;
                        info.downloadedBytes = downloaded;
                        // These fields and the timestamp are refreshed on every accepted report,
                        // even when nothing is persisted.
                        info.enqueueTime = System.currentTimeMillis();
                        // Persisting is throttled. With a previous value of 0.25, a new 0.3 skips
                        // the database, while 0.35 or more writes. A previous value of exactly 0
                        // always writes.
                        if (previous == 0.0D || info.progress - previous >= 0.1D) {
                            String category = FeedCacheHelper.getItemCategory(id);
                            if (category == null) {
                                // Items with no category get the resolved file path recorded on
                                // the info before any insert.
                                String filePath = FeedCacheUtils.getMdlFilePath(fileName);
                                info.videoFilePath = filePath;
                                // Inserts only when the id is still listed as downloading and not
                                // yet listed as finished.
                                if (FeedCacheUtils.splitToList(FeedCacheHelper.readStoredIds("mdl_downloading")).contains(id)
                                        && !FeedCacheUtils.splitToList(FeedCacheHelper.readStoredIds("mdl_download")).contains(id)) {
                                    FeedCacheHelper.insertAweme(info.aweme, false, "mdl_downloading", info.videoUrl, 0, null, null, info.videoFileName, filePath, info.progress);
                                }
                            } else {
                                // Only items that are still downloading get their stored progress updated
                                if (!category.equals("mdl_downloading") && !category.equals("ads_downloading")) {
                                    // Other categories return here, which also skips the re-put
                                    // below; the info object has already been changed in place.
                                    return Unit.INSTANCE;
                                }
                                double progress = info.progress;
                                // Only fractions from 0 to 1 inclusive are written.
                                if (!(progress < 0.0D) && !(progress > 1.0D)) {
                                    DownloadProgressUpdater progressUpdater = new DownloadProgressUpdater(id, progress);
                                    // runInTransaction hands the database to the updater, which
                                    // writes only if a row for the id exists.
                                    FeedCacheDatabase.INSTANCE.openDatabase().database.runInTransaction(progressUpdater);
                                }
                            }
                        }

                        // The entry is re-put only while the id is still tracked, so an id removed
                        // in between stays removed.
                        if (DownloadCacheManager.downloadTasks.containsKey(id)) {
                            DownloadCacheManager.downloadTasks.put(id, info);
                        }
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }
}
