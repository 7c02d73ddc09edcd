/*
 * Callbacks keyed by string for progress, tagged progress, a tagged finish, and errors carrying a
 * url, code and message.
 */
package app.feed;

public interface PreloadListener {
   void onProgress(String key, long offset, long total);

   void onProgressWithTag(String key, long offset, long total, String tag);

   void onFinish(String key, long offset, long total, String tag);

   void onError(String key, String url, int code, String msg);
}
