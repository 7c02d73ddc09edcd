/*
 * Writes one error-level log entry about the request's recorded RomaException. The entry is a JSON
 * object holding the error type, message, page name and both links. SafeRunner calls it right
 * after it stores the error in the shared RomaRequestState.
 */
package app.feed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.json.JSONObject;
import kotlin.jvm.internal.Lambda;

public final class LogErrorAction extends Lambda implements Function0 {
    public RomaRequestState state;

    public LogErrorAction(RomaRequestState romaRequestState) {
        super(0);
        this.state = romaRequestState;
    }

    public final void logError() {
        try {
            // With no error recorded, nothing is logged.
            if (state.error != null) {
                RomaException error = state.error;

                JSONObject jSONObject = new JSONObject();
                jSONObject.put("type", error.type.value);

                String message = error.getMessage();
                // A null message is logged as an empty detail, so the "detail" key is always
                // present.
                if (message == null) {
                    message = "";
                }
                jSONObject.put("detail", message);
                jSONObject.put("page_name", state.pageName);
                jSONObject.put("short_link", state.shortLink);
                jSONObject.put("long_link", state.longLink);

                MonitorLogger.INSTANCE.log("onError: ".concat(String.valueOf(jSONObject)), LogTag.E, "RomaSDK");
            }
        } catch (Throwable thrown) {
            // JSONObject.put declares the checked JSONException, which is passed on unchanged,
            // without wrapping.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final Object invoke() {
        logError();
        return Unit.INSTANCE;
    }

    // Rethrows checked exceptions unwrapped.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown as is; the
        // RuntimeException return type only lets callers write "throw sneakyThrow(...)".
        throw (T) thrown;
    }
}
