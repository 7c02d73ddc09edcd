package app.feed;

public final class NullSafeCallbackForwarder implements ResultCallback20 {

   public ResultCallback20 callback;

   public NullSafeCallbackForwarder(ResultCallback20 callback) {
      this.callback = callback;
   }

   /**
    * A null callback makes this a no-op, so results are dropped without notice.
    */
   @Override
   public final void onResult(boolean result, int code, String message) {
      if (this.callback != null) {
         this.callback.onResult(result, code, message);
      }
   }
}
