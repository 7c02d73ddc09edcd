/*
 * Handles the reply to an SMS send started by an SmsSendTask. Every outcome first resets the
 * presenter's step to 0. A failure or an error response is turned into a LoginException that
 * carries the task's scene, mode and tracking fields, and is sent to the phone-error handler. A
 * success reports the send and login metrics and then forwards the result to the task's own
 * subscriber.
 */
package app.feed;

import org.json.JSONException;
import org.json.JSONObject;

public final class NextUrlCallback extends BaseSubscriber<RegionState> {
  public SmsSendTask task;

  public NextUrlCallback(SmsSendTask task) {
    super();
    this.task = task;
  }

  @Override public final void onFailure(ApiResponse<RegionState> e, String errMsg) {
    task.presenter.onStepChanged(0);
    PassportFlowHelper.handlePhoneError(new LoginException(e.code, e.message,
        task.scene, task.mode, null), task.presenter, task.event, task.mode, task.sendMethod,
        task.sendReason, task.ticket);
  }

  @Override
  public final void onSuccess(Subscriber<RegionState> result) {
    task.presenter.onStepChanged(0);
    SmsSendMonitor.reportSendSms(0, task.sendReason, 0, "", task.event);
    LoginEventSender.reportLoginResult(0, task.sendMethod, task.sendReason, "text", null, task.ticket);
    task.subscriber.onSuccess(result);
  }

  @Override
  public final void onResponse(Subscriber<RegionState> result, int errCode) {
    task.presenter.onStepChanged(0);
    JSONObject data = new JSONObject();
    try {
      // Any missing link in the response, extra or nextUrl chain gives an empty next_url, so the
      // data object always holds the key.
      data.put("next_url", result != null && result.extra != null
          && result.extra.nextUrl != null ? result.extra.nextUrl : "");
    } catch (JSONException e) {
      // JSONObject.put declares a checked exception, so it is rethrown unchecked instead of being
      // declared.
      throw sneakyThrow(e);
    }
    PassportFlowHelper.handlePhoneError(
        new LoginException(errCode, result != null ? result.message : null,
            task.scene, task.mode, data), task.presenter, task.event, task.mode, task.sendMethod,
        task.sendReason, task.ticket);
  }

  @Override
  public final void dispatchSuccess(ApiResponse<RegionState> response) {
    // The cast fails with ClassCastException if the response is not a Subscriber.
    onSuccess((Subscriber<RegionState>) response);
  }

  // Rethrows a checked exception without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
