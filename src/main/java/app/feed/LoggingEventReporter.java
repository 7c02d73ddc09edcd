/*
 * Reports an event as a single info line of the form "event: name, value: map" under the RiggerMob
 * tag, using the shared logger.
 */
package app.feed;

import java.util.Map;

public final class LoggingEventReporter extends StringMapEventReporter {
    @Override
    public final void report(String eventName, Map<String, String> value) {
        String tag = "RiggerMob";
        LevelFilteredLogger logger = LoggerHolder.logger;
        StringBuilder message = (new StringBuilder()).append("event: ").append(eventName);
        message = message.append(", ").append("value: ").append(value);
        // With the default NoOpLogger, nothing is printed.
        logger.info(tag, message.toString());
    }
}
