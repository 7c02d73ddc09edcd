/*
 * Callable that logs a teen_mode_status event, with status on or off according to
 * ProtectionStorage.isRestricted().
 */
package app.feed;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class TeenModeStatusReporter<V> implements Callable {
    public static final TeenModeStatusReporter INSTANCE = new TeenModeStatusReporter();

    @Override
    public final Object call() {
        // Only Exception is caught, so an Error still propagates to the caller.
        try {
            Map<String, String> params = new LinkedHashMap<>();
            params.put("status", ProtectionStorage.isRestricted() ? "on" : "off");
            AppLogEventTracker.logMap("teen_mode_status", params);
        } catch (Exception e) {
            // Reporting failures are ignored.
        }
        return Unit.INSTANCE;
    }
}
