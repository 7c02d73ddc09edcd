/*
 * Forwards each delivered verification result to the ResultHolder by calling set with it.
 */
package app.feed;

public final class VerificationResultForwarder implements DeliveryCallback {
   public ResultHolder handler;

   public VerificationResultForwarder(ResultHolder handler) {
      this.handler = handler;
   }

   @Override
   public final void onResult(DeliveryResult result) {
      this.handler.set(result);
   }
}
