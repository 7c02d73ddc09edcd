/*
 * Routes a message to the CreativeToolLog method matching its LogTag level, with no tag prefix;
 * other levels are dropped.
 */
package app.feed;

public final class LogLevelAdapter implements LevelLogSink {
    @Override
    public final void log(LogTag level, String message) {
        // A null level throws NullPointerException, as any switch on an enum does.
        switch (level) {
            case ERROR:
                CreativeToolLog.error(message);
                break;
            case DEBUG:
                CreativeToolLog.debug(message);
                break;
            case INFO:
                CreativeToolLog.info(message);
                break;
            case WARN:
                CreativeToolLog.warn(message);
                break;
            default:
                break;
        }
    }
}
