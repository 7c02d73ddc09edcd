/*
 * Logs a music download request and hands it to ResourceDownloader, which saves to the path
 * derived from the music id.
 */
package app.feed;

public final class MusicDownloadApi {
   public static final TaskExecutor<DownloadResult> downloadMusic(String url, String musicId, String entrance, boolean retry, boolean useForward) {
      StringBuilder message = new StringBuilder("MusicApi, downloadMusicInterl, uri: ");
      message.append(url);
      message.append(", musicid: ");
      message.append(musicId);
      message.append(", enterfrom: ");
      message.append(entrance);
      CreativeToolLog.info(message.toString());
      // A null music id becomes an empty string in the resource info, which is passed with the
      // entry point and the constant 2.
      return ResourceDownloader.download(url, MusicPathUtils.getMusicPath(musicId), new DownloadResourceInfo(musicId != null ? musicId : "", null, entrance, 2), retry, useForward);
   }
}
