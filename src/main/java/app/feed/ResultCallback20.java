package app.feed;

/**
 * Receives the outcome of a preloadWithCallback request: success flag, code and message.
 */
public interface ResultCallback20 {
   void onResult(boolean success, int code, String msg);
}
