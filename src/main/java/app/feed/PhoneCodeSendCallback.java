/*
 * Handles the reply to a request that sends a phone verification code by SMS or WhatsApp. Each
 * failure path (onFailure, onError, and a success reply with no data) builds a LoginFailure from
 * the stored scene, page type and phone and passes it to PassportFlowHelper.handleSendCodeError. A
 * complete reply starts a register task in the background, clears the native-login flag, moves the
 * presenter to step 0, calls onDone with the data and reports SMS success. onResponse routes
 * straight into onSuccess.
 */
package app.feed;

import kotlin.jvm.functions.Function1;

public final class PhoneCodeSendCallback extends BaseApiCallback<SmsResult> {

    public boolean sendCode;
    public boolean whatsApp;
    public BaseAccountFragment presenter;
    public Function1 onDone;
    public CacheKey scene;
    public AccountFlowPage pageType;
    public String phone;

    public PhoneCodeSendCallback(boolean sendCode, boolean whatsApp, BaseAccountFragment presenter,
                               Function1 onDone, CacheKey scene, AccountFlowPage pageType, String phone) {
        this.sendCode = sendCode; this.whatsApp = whatsApp;
        this.presenter = presenter; this.onDone = onDone;
        this.scene = scene; this.pageType = pageType; this.phone = phone;
    }

    @Override
    public final void onFailure(ApiResponse payload, String message) {
        super.onFailure(payload, message);
        PassportFlowHelper.handleSendCodeError(
                new LoginFailure(payload.code, payload.message, scene, pageType, null, payload.message),
                sendCode, whatsApp, presenter, phone);
    }

    @Override
    public final void onSuccess(ApiDataResponse<SmsResult> payload) {
        // A reply missing data or its item counts as a failure with code -1 and message "no data",
        // so onDone is never called for it.
        if (payload.data == null || payload.data.item == null) {
            PassportFlowHelper.handleSendCodeError(
                    new LoginFailure(-1, "no data", scene, pageType, null, "no data"),
                    sendCode, whatsApp, presenter, phone);
            return;
        }
        // The channel label is "whatsapp" when whatsApp is set and "sms_verification" otherwise,
        // and the task runs on the logger's executor rather than this thread.
        FunctionTaskExecutors.submitAsync(AppEventLogger.getExecutor(),
                new AwemeRegisterTask(null, presenter, sendCode, payload.data.item,
                        whatsApp ? "whatsapp" : "sms_verification", false));
        AccountServiceDelegate.instance.setNativeLoginShown(false);
        presenter.onStepChanged(0);
        onDone.invoke(payload.data);
        LoginReportLogger.reportSms(true, 0, "");
    }

    @Override
    public final void onError(ApiDataResponse<SmsResult> payload, int code) {
        try {
            // payload may be null here, so the message, the nested "data" JSON object and logId
            // each fall back to null, and the last argument then reads "null|null".
            PassportFlowHelper.handleSendCodeError(
                    new LoginFailure(code, payload != null ? payload.message : null, scene, pageType,
                            payload != null && payload.data != null && payload.data.json != null ? payload.data.json.optJSONObject("data") : null,
                            (payload != null ? payload.message : null) + "|" + (payload != null ? payload.logId : null)),
                    sendCode, whatsApp, presenter, phone);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void onResponse(ApiResponse payload) {
        // The cast assumes every response is an ApiDataResponse, and any other subtype throws
        // ClassCastException.
        onSuccess((ApiDataResponse) payload);
    }

    // Rethrows checked exceptions unchanged without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
