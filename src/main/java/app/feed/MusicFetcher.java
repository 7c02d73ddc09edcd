/*
 * Contract for starting a music download from a URL, id, entry point and extra string.
 */
package app.feed;

public interface MusicFetcher {
   TaskExecutor<DownloadResult> download(String url, String musicId, String enterFrom, String extra);
}
