package app.feed;

/**
 * What the offline package downloader is given to reach the network with (OfflineConfig.listener,
 * handed on as the gecko config's network). Nothing calls a member of it through this type yet.
 */
public interface DownloadListener2 {
}
