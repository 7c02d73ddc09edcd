package app.feed;

import java.util.Collections;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * PassportFlowHelper.startPhoneCodeVerify's request: logs send_sms (the page's click label as the
 * enter method) and has the passport API text the code to the phone number, answered on the
 * callback the helper hands in. Same request as SmsSendTask's, without extra parameters.
 */
public final class PhoneVerifyTask implements Function1<BaseCallback, Unit> {
    public final String sendMethod;
    public final int scene;
    public final String enterMethod;
    public final BaseAccountFragment presenter;
    public final String mobile;
    public final String code;
    public final int flowCode;
    public final String captcha;

    public PhoneVerifyTask(String sendMethod, int scene, String enterMethod, BaseAccountFragment presenter,
                           String mobile, String code, int flowCode, String captcha) {
        this.sendMethod = sendMethod;
        this.scene = scene;
        this.enterMethod = enterMethod;
        this.presenter = presenter;
        this.mobile = mobile;
        this.code = code;
        this.flowCode = flowCode;
        this.captcha = captcha;
    }

    @Override
    public Unit invoke(BaseCallback callback) {
        EventParams eventParams = new EventParams();
        eventParams.put("send_method", this.sendMethod);
        eventParams.put("send_reason", this.scene);
        eventParams.put("enter_method", this.enterMethod);
        eventParams.put("enter_from", this.presenter.getHint());
        AppLogEventTracker.logMap("send_sms", eventParams.values);
        int playServicesAvailable = GooglePlayServicesHelper.isAvailable(AppEnvironmentHolder.application) ? 1 : 0;
        this.presenter.getPhoneApi().sendSms(this.mobile, this.captcha, this.scene, this.code, this.flowCode,
                playServicesAvailable, Collections.emptyMap(), callback);
        return Unit.INSTANCE;
    }
}
