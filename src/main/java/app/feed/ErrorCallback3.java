package app.feed;

/**
 * Callback reporting failure through onError and completion through onComplete.
 */
public interface ErrorCallback3 {
   void onError(Exception e);

   void onComplete();
}
