package app.feed;

import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Reports how sending a verification code ended (by text, voice or mail) for a platform and SMS scene. */
public final class SmsEventRequest implements Function0<Unit> {
    private final String platform;
    private final int scene;
    private final String codeType;
    private final int errorCode;
    private final String errorMessage;
    private final String source;

    public SmsEventRequest(String platform, int scene, String codeType, int errorCode, String errorMessage, String source) {
        this.platform = platform;
        this.scene = scene;
        this.codeType = codeType;
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.source = source;
    }

    @Override
    public Unit invoke() {
        Map<String, String> params = new HashMap<>();
        params.put("platform", platform);
        params.put("scene", String.valueOf(scene));
        params.put("code_type", codeType);
        if (source != null) {
            params.put("source", source);
        }
        LoginEventParams.putResult(params, errorCode, errorMessage);
        EventTracker3.logMap("send_code_result", params);
        return Unit.INSTANCE;
    }
}
