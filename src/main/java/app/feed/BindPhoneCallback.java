/*
 * Handles the answer to a bound-phone change request. An error or a failure builds a
 * LoginException from the response's error code and message, plus the task's scene and mode, and
 * passes it to PassportFlowHelper.handleBindPhoneError. On success it reports the
 * change_bind_phone_click status, moves the presenter to step 0 and then forwards the response to
 * the task's callback.
 */
package app.feed;

public final class BindPhoneCallback extends CodeCallbackBase {
   public CodeSendTask params;

   public BindPhoneCallback(CodeSendTask params) {
      super();
      this.params = params;
   }

   @Override
   public final void onError(ApiResponse response, int code) {
      PassportFlowHelper.handleBindPhoneError(this.params.presenter, new LoginException(response.errorCode, response.errorMessage, this.params.scene, this.params.mode, null));
   }

   @Override
   public final void onFailure(ApiResponse response, String error) {
      PassportFlowHelper.handleBindPhoneError(this.params.presenter, new LoginException(response.errorCode, response.errorMessage, this.params.scene, this.params.mode, null));
   }

   @Override
   public final void onSuccess(ApiResponse response) {
      BindStatusTracker.reportBindStatus(this.params.presenter.getTitle(), "change_bind_phone_click", "phone", 0);
      // The step is reset before the callback runs, so the callback already sees the presenter at
      // step 0.
      this.params.presenter.onStepChanged(0);
      this.params.callback.invoke(response);
   }
}
