/*
 * Handles the answer to a phone code request made through a SendCodeTask. An error or a failure
 * becomes a LoginException, built with the presenter's event type and scene, which is passed to
 * PassportFlowHelper.handleLoginCancel. A success reports a true status, moves the presenter to
 * step 0 and then forwards the response to the task's callback.
 */
package app.feed;

public final class PhoneBindCallback extends CodeCallbackBase {
   public SendCodeTask task;

   public PhoneBindCallback(SendCodeTask task) {
      super();
      this.task = task;
   }

   @Override
   public final void onError(ApiResponse response, int code) {
      // Uses the callback's code argument. A null response gives a null message rather than
      // failing here.
      PassportFlowHelper.handleLoginCancel(new LoginException(code, response != null ? response.errorMessage : null, this.task.presenter.getEventType(), this.task.presenter.getScene(), null), null, this.task.presenter);
   }

   @Override
   public final void onFailure(ApiResponse response, String error) {
      PassportFlowHelper.handleLoginCancel(new LoginException(response.errorCode, response.errorMessage, this.task.presenter.getEventType(), this.task.presenter.getScene(), null), null, this.task.presenter);
   }

   @Override
   public final void onSuccess(ApiResponse response) {
      LoginEventSender.reportStatus(true, this.task.presenter);
      this.task.presenter.onStepChanged(0);
      this.task.callback.invoke(response);
   }
}
