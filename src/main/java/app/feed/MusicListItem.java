/*
 * Request record for a music entry; it adds a music id and a timestamp to the type and key held by
 * TimedRequest.
 */
package app.feed;

import com.ss.android.ugc.aweme.music.model.Music;

public final class MusicListItem extends TimedRequest<Music> {
   public final String musicId;
   public final long timestamp;

   public MusicListItem(int requestType, String requestKey, String musicId, long timestamp) {
      super(requestType, requestKey);
      this.musicId = musicId;
      this.timestamp = timestamp;
   }
}
