package app.feed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Plain stand-in for the outside event log's verification code sending event (how sending a code by
 * text, voice or mail ended, for a platform and SMS scene): its name appears nowhere in the tree,
 * so nothing is logged.
 */
public final class SmsEventRequest implements Function0<Unit> {

    public SmsEventRequest(String platform, int scene, String codeType, int errorCode, String errorMessage, String source) {
    }

    @Override
    public Unit invoke() {
        return Unit.INSTANCE;
    }
}
