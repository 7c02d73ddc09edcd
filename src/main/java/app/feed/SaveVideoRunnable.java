/*
 * Task callback that stores every parameter of a video save. On completion it starts
 * VideoDownloader.downloadVideo with the aweme, target path, file name, tags, format, quality,
 * watermark flag, result sink and extra options.
 */
package app.feed;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.List;

public final class SaveVideoRunnable implements ITaskCallback {
    public Aweme aweme;
    public String path;
    public String fileName;
    public List tags;
    public String format;
    public String quality;
    public boolean watermark;
    public DownloadResultLogSink listener;
    public DownloadExtra extra;

    public SaveVideoRunnable(Aweme aweme, String path, String fileName, List tags, String format, String quality, boolean watermark, DownloadResultLogSink listener, DownloadExtra extra) {
        super();
        this.aweme = aweme;
        this.path = path;
        this.fileName = fileName;
        this.tags = tags;
        this.format = format;
        this.quality = quality;
        this.watermark = watermark;
        this.listener = listener;
        this.extra = extra;
    }

    @Override
    public final void onComplete() {
        VideoDownloader downloader = VideoDownloader.INSTANCE;
        // Nothing is checked before the call; the public fields as they stand at completion are
        // what get passed.
        downloader.downloadVideo(aweme, path, fileName, tags, format, quality, watermark, listener, extra);
    }
}
