package app.feed;

/**
 * Implemented by PublishEventCallback, which forwards the error text to the bridge reply.
 */
public abstract interface ResultCallback3 {
  void onResult(String error);
}
