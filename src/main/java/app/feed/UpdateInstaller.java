package app.feed;

import java.util.LinkedHashMap;

/**
 * Installs a downloaded app update: reports the install event; the update manager then completes
 * the update.
 */
public final class UpdateInstaller {
    public static void install() {
        UpdateEventLogger.sendEvent(AppUpdateEvents.installEvent, new LinkedHashMap<>());
    }
}
