package app.feed;

import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Reports how an email or phone request of the account flow ended: the platform, the page's step and the error code. */
public final class SelectionRequest implements Function0<Unit> {
    private final String platform;
    private final String step;
    private final String enterMethod;
    private final boolean success;
    private final int errorCode;

    public SelectionRequest(String platform, String step, String enterMethod, boolean success, int errorCode) {
        this.platform = platform;
        this.step = step;
        this.enterMethod = enterMethod;
        this.success = success;
        this.errorCode = errorCode;
    }

    @Override
    public Unit invoke() {
        Map<String, String> params = new HashMap<>();
        params.put("platform", platform);
        params.put("step", step);
        params.put("enter_method", enterMethod);
        params.put("status", success ? "success" : "fail");
        params.put("error_code", String.valueOf(errorCode));
        EventTracker3.logMap("account_request_result", params);
        return Unit.INSTANCE;
    }
}
