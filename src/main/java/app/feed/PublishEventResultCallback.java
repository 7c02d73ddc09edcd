/*
 * Receives the outcome of a publish as a single string.
 */
package app.feed;

public abstract interface PublishEventResultCallback {
  void onResult(String error);
}
