package app.feed;

import kotlin.jvm.functions.Function0;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Subscriber for PassportFlowHelper.startPhoneCodeVerify's code request (a shape of its own: the
 * two-argument PhoneVerifyCallback answers the password-reset page). Success reports the sent
 * code, resets the step and runs onSuccess; any failure goes to PassportFlowHelper.handleTextError
 * tagged with the flow and the page.
 */
public final class PhoneCodeVerifyCallback extends BaseSubscriber<Object> {
    public final int scene;
    public final String sendMethod;
    public final String mobile;
    public final BaseAccountFragment presenter;
    public final Function0 onSuccess;
    public final CacheKey flow;
    public final AccountFlowPage page;

    public PhoneCodeVerifyCallback(int scene, String sendMethod, String mobile, BaseAccountFragment presenter,
                                   Function0 onSuccess, CacheKey flow, AccountFlowPage page) {
        this.scene = scene;
        this.sendMethod = sendMethod;
        this.mobile = mobile;
        this.presenter = presenter;
        this.onSuccess = onSuccess;
        this.flow = flow;
        this.page = page;
    }

    @Override
    public final void onFailure(ApiResponse<Object> e, String errMsg) {
        super.onFailure(e, errMsg);
        PassportFlowHelper.handleTextError(presenter, new LoginException(e.code, e.message, flow, page, null),
                scene, sendMethod, mobile);
    }

    @Override
    public final void onSuccess(Subscriber<Object> result) {
        super.onSuccess(result);
        SmsSendMonitor.reportSendSms(0, scene, 0, "");
        LoginEventSender.reportLoginResult(0, sendMethod, scene, "text", null, mobile);
        presenter.onStepChanged(0);
        onSuccess.invoke();
    }

    @Override
    public final void onResponse(Subscriber<Object> response, int retCode) {
        super.onResponse(response, retCode);
        JSONObject data = null;
        if (response != null && response.extra != null && response.extra.payload != null) {
            try {
                data = response.extra.payload.getJSONObject("data");
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }
        PassportFlowHelper.handleTextError(presenter, new LoginException(response != null ? response.code : -10000,
                response != null ? response.message : null, flow, page, data), scene, sendMethod, mobile);
    }

    @Override
    public final void dispatchSuccess(ApiResponse<Object> response) {
        onSuccess((Subscriber<Object>) response);
    }
}
