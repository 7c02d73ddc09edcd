package app.feed;

import java.util.Collections;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * PassportFlowHelper.startThirdPartyLogin's request: has the passport API text a code to the phone
 * number for the page's scene, answered on the callback the helper hands in.
 */
public final class ThirdPartyLoginTask implements Function1<BaseCallback, Unit> {
    public final String sendMethod;
    public final int scene;
    public final BaseAccountFragment presenter;
    public final String mobile;

    public ThirdPartyLoginTask(String sendMethod, int scene, BaseAccountFragment presenter, String mobile) {
        this.sendMethod = sendMethod;
        this.scene = scene;
        this.presenter = presenter;
        this.mobile = mobile;
    }

    @Override
    public Unit invoke(BaseCallback callback) {
        this.presenter.getPhoneApi().sendCode(this.mobile, "", this.scene, Collections.emptyMap(), callback);
        return Unit.INSTANCE;
    }
}
