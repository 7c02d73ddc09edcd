package app.feed;

public interface ProgressObserver3 {
   /**
    * Called with the item id and its new state.
    */
   void onProgress(long id, int state);
}
