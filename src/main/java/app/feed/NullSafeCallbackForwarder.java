/*
 * Forwards onResult to a wrapped PreloadResultCallback and drops it silently when the callback is
 * null, which the constructor accepts.
 */
package app.feed;

public final class NullSafeCallbackForwarder implements PreloadResultCallback {

   public PreloadResultCallback callback;

   public NullSafeCallbackForwarder(PreloadResultCallback callback) {
      this.callback = callback;
   }

   @Override
   public final void onResult(boolean result, int code, String message) {
      if (this.callback != null) {
         this.callback.onResult(result, code, message);
      }
   }
}
