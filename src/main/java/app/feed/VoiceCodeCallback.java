/*
 * Handles the response to a request for a voice verification code for phone and countryCode,
 * passing codeLength along to the reports. Success logs the send and a "voice" login result. Then,
 * if the presenter's activity is alive, it shows a non-cancelable alert, resets the step to 0 and
 * runs the optional onDone. Failures and API errors go to PassportFlowHelper.handleVoiceSendError
 * with the stored scene, page type and phone details.
 */
package app.feed;

import android.app.Activity;
import android.content.Context;

import com.zhiliaoapp.musically.tg.R;

import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

public final class VoiceCodeCallback extends BaseApiCallback<VoiceCodeResult> {

    public int codeLength;
    public String phone;
    public String countryCode;
    public BaseAccountFragment presenter;
    public Function1 onDone;
    public CacheKey scene;
    public AccountFlowPage pageType;

    public VoiceCodeCallback(int codeLength, String phone, String countryCode,
                              BaseAccountFragment presenter, Function1 onDone,
                              CacheKey scene, AccountFlowPage pageType) {
        this.codeLength = codeLength; this.phone = phone; this.countryCode = countryCode;
        this.presenter = presenter; this.onDone = onDone;
        this.scene = scene; this.pageType = pageType;
    }

    @Override
    public final void onFailure(ApiResponse payload, String message) {
        super.onFailure(payload, message);
        PassportFlowHelper.handleVoiceSendError(presenter,
                new LoginFailure(payload.code, payload.message, scene, pageType, null),
                codeLength, phone, countryCode);
    }

    @Override
    public final void onSuccess(ApiDataResponse<VoiceCodeResult> payload) {
        // The reports are sent before the activity check, so they are logged even when no dialog
        // can be shown.
        SmsSendMonitor.reportSendSms(0, codeLength, 0, "");
        LoginEventSender.reportLoginResult(0, phone, codeLength, "voice", null, countryCode);
        Activity activity = presenter.getActivity();
        // A missing or finishing activity returns early, which skips the dialog, the step change
        // and onDone.
        if (activity == null || activity.isFinishing()) return;

        Context ctx = presenter.getActivity();
        if (ctx == null) return;

        AlertBuilder builder = new AlertBuilder(ctx);
        builder.cancelable = false;
        // The alert message is the R.string.cs7 resource formatted with countryCode.
        builder.setMessage(ctx.getString(R.string.cs7, countryCode));
        DialogButtons.addButtons(builder, LambdaHandler.getCached(8));
        new AlertDialogWrapper(builder).getDialog().show();

        presenter.onStepChanged(0);
        if (onDone != null) onDone.invoke(payload.data);
    }

    @Override
    public final void onError(ApiDataResponse<VoiceCodeResult> payload, int code) {
        try {
            // payload is dereferenced directly, so this method expects a non-null payload.
            String errMsg = payload.message;
            JSONObject extra = new JSONObject();
            VoiceCodeResult result = payload.data;
            String nextUrl;
            // next_url falls back to an empty string when data or its nextUrl is missing. put may
            // throw JSONException, which the catch rethrows.
            if (result == null || (nextUrl = result.nextUrl) == null) {
                nextUrl = "";
            }
            extra.put("next_url", nextUrl);
            PassportFlowHelper.handleVoiceSendError(presenter,
                    new LoginFailure(code, errMsg, scene, pageType, extra),
                    codeLength, phone, countryCode);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void onResponse(ApiResponse payload) {
        onSuccess((ApiDataResponse) payload);
    }

    // Rethrows checked exceptions unchanged without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
