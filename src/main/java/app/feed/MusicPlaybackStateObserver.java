package app.feed;

public interface MusicPlaybackStateObserver {
   /**
    * Called with the item id and its new state.
    */
   void onProgress(long id, int state);
}
