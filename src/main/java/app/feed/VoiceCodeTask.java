package app.feed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * PassportFlowHelper.startPhoneSendCode's request: asks the passport API to read the code to the
 * phone number by a voice call, answered on the callback the helper hands in.
 */
public final class VoiceCodeTask implements Function1<BaseCallback, Unit> {
    public final int scene;
    public final String sendMethod;
    public final BaseAccountFragment presenter;
    public final String mobile;

    public VoiceCodeTask(int scene, String sendMethod, BaseAccountFragment presenter, String mobile) {
        this.scene = scene;
        this.sendMethod = sendMethod;
        this.presenter = presenter;
        this.mobile = mobile;
    }

    @Override
    public Unit invoke(BaseCallback callback) {
        this.presenter.getPhoneApi().sendVoiceCode(this.mobile, this.scene, callback);
        return Unit.INSTANCE;
    }
}
