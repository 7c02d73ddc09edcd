package app.feed;

import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Reports how a step of the account flow (register, code check, ...) ended, 0 being success. */
public final class LoginErrorRequest implements Function0<Unit> {
    private final String step;
    private final String enterMethod;
    private final int errorCode;

    public LoginErrorRequest(String step, String enterMethod, int errorCode) {
        this.step = step;
        this.enterMethod = enterMethod;
        this.errorCode = errorCode;
    }

    @Override
    public Unit invoke() {
        Map<String, String> params = new HashMap<>();
        params.put("step", step);
        params.put("enter_method", enterMethod);
        LoginEventParams.putResult(params, errorCode, null);
        EventTracker3.logMap("account_step_result", params);
        return Unit.INSTANCE;
    }
}
