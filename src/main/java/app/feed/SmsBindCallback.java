/*
 * Handles the answer to a verification request made through a VerifyRequestTask. An error or a
 * failure becomes a LoginException, built with the presenter's event type and scene, which is
 * passed to PassportFlowHelper.handleSendError together with the task's channel.
 */
package app.feed;

import kotlin.jvm.functions.Function1;

public final class SmsBindCallback extends CodeCallbackBase {
   public VerifyRequestTask params;

   public SmsBindCallback(VerifyRequestTask params) {
      super();
      this.params = params;
   }

   @Override
   public final void onError(ApiResponse response, int code) {
      // Uses the callback's code argument. A null response gives a null message rather than
      // failing here.
      PassportFlowHelper.handleSendError(this.params.presenter, new LoginException(code, response != null ? response.errorMessage : null, this.params.presenter.getEventType(), this.params.presenter.getScene(), null), null, this.params.channel);
   }

   @Override
   public final void onFailure(ApiResponse response, String error) {
      PassportFlowHelper.handleSendError(this.params.presenter, new LoginException(response.errorCode, response.errorMessage, this.params.presenter.getEventType(), this.params.presenter.getScene(), null), null, this.params.channel);
   }

   @Override
   public final void onSuccess(ApiResponse response) {
      // On success, code 0 is reported with the channel and subtitle, and the presenter moves to
      // step 0. Only then is the response forwarded.
      LoginEventSender.reportLoginError(0, this.params.channel, this.params.presenter.getSubtitle());
      this.params.presenter.onStepChanged(0);
      Function1 callback = this.params.callback;
      // The callback is optional; without one, the success ends after the report and the step
      // change.
      if(callback != null) {
         callback.invoke(response);
      }

   }
}
