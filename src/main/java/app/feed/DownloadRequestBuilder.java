package app.feed;

import java.util.List;

/**
 * Mutable fields set by the lambda passed to DownloadTaskFactory. Resume defaults to on.
 */
public final class DownloadRequestBuilder {

    public String url;
    public List<String> backupUrls;
    public String fileName;
    public String savePath;
    public DownloadLifecycleListener listener;
    public boolean resumeEnabled = true;
    /** Download again even when the file is already there. */
    public boolean forceDownload;
    public boolean silent;
    public String tag;
    public DownloadExtra extra = new DownloadExtra();

}
