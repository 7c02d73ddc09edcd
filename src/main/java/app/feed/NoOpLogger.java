/*
 * Discards every message. Its DEBUG threshold lets every level through to an empty log.
 */
package app.feed;

public final class NoOpLogger extends LevelFilteredLogger {
    @Override
    public final void log(String tag, LogSeverity level, String message) {

    }

    public NoOpLogger() {
        super(LogSeverity.DEBUG);
    }
}
