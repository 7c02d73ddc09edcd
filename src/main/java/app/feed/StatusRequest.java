package app.feed;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Reports whether a phone request of an account page (sending a code, fetching a ticket) succeeded. */
public final class StatusRequest implements Function0<Unit> {
    private final BaseAccountFragment fragment;
    private final boolean success;

    public StatusRequest(BaseAccountFragment fragment, boolean success) {
        this.fragment = fragment;
        this.success = success;
    }

    @Override
    public Unit invoke() {
        Map<String, String> params = LoginEventParams.of(null, fragment, null, null);
        params.put("status", success ? "success" : "fail");
        EventTracker3.logMap("phone_request_result", params);
        return Unit.INSTANCE;
    }
}
