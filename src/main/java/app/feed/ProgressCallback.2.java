package app.feed;

public interface ProgressCallback {
   /**
    * Reports a state change for the item with the given id.
    */
   void onProgressUpdate(long id, int state);
}
