/*
 * Writes one info-level log entry describing an attempt to open a short link: the page name, both
 * links and whether it succeeded. It also adds timing figures and the extra parameter sets, each
 * only when present in the shared RomaRequestState. SafeRunner calls it with false after a
 * failure; invoke() takes the boolean as a boxed argument so that it fits Function1.
 */
package app.feed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONArray;
import org.json.JSONObject;
import kotlin.jvm.internal.Lambda;

public final class LogOpenAction extends Lambda implements Function1 {
    public RomaRequestState state;

    public LogOpenAction(RomaRequestState romaRequestState) {
        super(1);
        this.state = romaRequestState;
    }

    public final void logOpen(boolean isSuccess) {
        try {
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("page_name", state.pageName);
            jSONObject.put("short_link", state.shortLink);
            jSONObject.put("long_link", state.longLink);
            jSONObject.put("is_success", isSuccess);
            // A zero start time means the open was never timed, so "duration" is left out;
            // otherwise it is the time elapsed until now, e.g. a start of 1000 logged at 1450
            // gives 450.
            if (state.startTime != 0L) {
                jSONObject.put("duration", System.currentTimeMillis() - state.startTime);
            }
            // Both ends must be set, so a load that began but never finished reports no
            // "get_config_duration" instead of a negative or huge figure.
            if (state.configStart != 0L && state.configEnd != 0L) {
                jSONObject.put("get_config_duration", state.configEnd - state.configStart);
            }
            if (state.assembleStart != 0L && state.assembleEnd != 0L) {
                jSONObject.put("assemble_scheme_duration", state.assembleEnd - state.assembleStart);
            }
            if (!state.extraParams.isEmpty()) {
                // The set is stored as a JSON array string, not a nested array; for example,
                // {"a","b"} becomes the string ["a","b"].
                jSONObject.put("extra_params", (new JSONArray(state.extraParams).toString()));
            }
            if (!state.extraUrlParams.isEmpty()) {
                jSONObject.put("extra_url_params", (new JSONArray(state.extraUrlParams).toString()));
            }

            MonitorLogger.INSTANCE.log("try open roma short link, detail=".concat(String.valueOf(jSONObject)), LogTag.I, "RomaSDK");
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final Object invoke(Object value) {
        // The argument must be a Boolean; null fails when it is unboxed.
        logOpen((Boolean) value);
        return Unit.INSTANCE;
    }

    // Rethrows checked exceptions unwrapped.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
