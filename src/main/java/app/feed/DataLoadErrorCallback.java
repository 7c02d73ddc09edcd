/*
 * Callback pair that reports a data load's failure or its completion.
 */
package app.feed;

public interface DataLoadErrorCallback {
   void onError(Exception e);

   void onComplete();
}
