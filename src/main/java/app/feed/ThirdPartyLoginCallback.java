/*
 * Handles the reply to a third-party login step and keeps the fragment, success action, next page,
 * platform, token and scene id it needs. Each override calls the base class first. Failures and
 * error responses become a LoginException in the login scene that targets the stored next page,
 * and go to the text-login error handler. A success reports metrics, resets the fragment's step to
 * 0 and runs the success action.
 */
package app.feed;

import kotlin.jvm.functions.Function0;

import org.json.JSONException;
import org.json.JSONObject;

public final class ThirdPartyLoginCallback extends BaseSubscriber<RegionState> {
  public BaseAccountFragment params;
  public Function0 onSuccess;
  public AccountFlowPage nextPage;
  public String platform;
  public String token;
  public int sceneId;

  public ThirdPartyLoginCallback(
      int sceneId,
      String platform,
      String token,
      BaseAccountFragment params,
      Function0 onSuccess,
      AccountFlowPage nextPage) {
    super();
    this.sceneId = sceneId;
    this.platform = platform;
    this.token = token;
    this.params = params;
    this.onSuccess = onSuccess;
    this.nextPage = nextPage;
  }

  @Override public final void onFailure(ApiResponse<RegionState> e, String errMsg) {
    super.onFailure(e, errMsg);
    PassportFlowHelper.handleTextLoginError(params, new LoginException(e.code,
        e.message, CacheKey.LOGIN, nextPage, null), sceneId, platform, token);
  }

  @Override
  public final void onSuccess(Subscriber<RegionState> result) {
    super.onSuccess(result);
    SmsSendMonitor.reportSendSms(0, sceneId, 0, "");
    LoginEventSender.reportLoginResult(0, platform, sceneId, "text", null, token);
    params.onStepChanged(0);
    onSuccess.invoke();
  }

  @Override
  public final void onResponse(Subscriber<RegionState> response, int retCode) {
    super.onResponse(response, retCode);
    JSONObject data = null;
    // Takes the "data" object from the response payload when one is present; otherwise data stays
    // null.
    if (response != null && response.extra != null && response.extra.payload != null) {
      try {
        data = response.extra.payload.getJSONObject("data");
      } catch (JSONException e) {
        // getJSONObject declares a checked exception, so it is rethrown unchecked.
        throw sneakyThrow(e);
      }
    }
    // A null response is reported with code -10000 and a null message.
    PassportFlowHelper.handleTextLoginError(params, new LoginException(response != null
        ?
        response.code : -10000, response != null ? response.message : null, CacheKey.LOGIN,
        nextPage, data), sceneId, platform, token);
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
