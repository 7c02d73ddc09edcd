/*
 * Sends one "inner_push_error" analytics event with the scene and error message. When a push
 * message is given, it also adds the push id, type and origin, plus the rule id if it is positive.
 */
package app.feed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.json.JSONObject;
import kotlin.jvm.internal.Lambda;

public final class PushErrorReporter extends Lambda implements Function0 {
    public String errorMessage;
    public InnerPushMessage pushInfo;
    public String scene;

    public PushErrorReporter(InnerPushMessage innerPushMessage, String str, String str2) {
        super(0);
        this.pushInfo = innerPushMessage;
        this.scene = str;
        this.errorMessage = str2;
    }

    @Override
    public final Object invoke() {
        try {
            JSONObject jSONObject = new JSONObject();
            InnerPushMessage innerPushMessage = this.pushInfo;
            // A null message still produces an event, with only scene and error_msg.
            if (innerPushMessage != null) {
                jSONObject.put("push_id", innerPushMessage.id);
                if (this.pushInfo.ruleId > 0) {
                    jSONObject.put("rule_id", String.valueOf(this.pushInfo.ruleId));
                }
                jSONObject.put("push_type", this.pushInfo.type);
                PushPlatform pushPlatform = this.pushInfo.getTracker().source;
                // A null origin drops push_from, because org.json removes a key that is put with
                // null; a null scene or error message drops those keys too.
                jSONObject.put("push_from", pushPlatform != null ? pushPlatform.value : null);
            }
            jSONObject.put("scene", this.scene);
            jSONObject.put("error_msg", this.errorMessage);
            AppLogEventTracker.logEventV3("inner_push_error", jSONObject);
            return Unit.INSTANCE;
        } catch (Throwable th) {
            // On a JSON error no event is sent, and the error reaches the caller unchanged.
            throw rethrow(th);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
