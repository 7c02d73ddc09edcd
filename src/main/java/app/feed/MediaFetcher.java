/*
 * Downloads music through ResourceDownloader.download, wrapping the third and fourth arguments in
 * a DownloadResourceInfo.
 */
package app.feed;

public final class MediaFetcher
implements MusicFetcher {
    @Override
    public final TaskExecutor<DownloadResult> download(String string, String string2, String string3, String string4) {
        return ResourceDownloader.download(string, string2, new DownloadResourceInfo(string3, null, string4, 2), false, false);
    }
}
