/*
 * Reports one outcome: a success flag, a numeric code and a message.
 */
package app.feed;

public interface PreloadResultCallback {
   void onResult(boolean success, int code, String msg);
}
