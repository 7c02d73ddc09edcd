/*
 * Writes each message to CreativeToolLog as "tag, msg", choosing the error, debug, info or warn
 * method from the severity, and passes INFO to the LevelFilteredLogger constructor.
 */
package app.feed;

public final class ConsoleLogger extends LevelFilteredLogger {
    public ConsoleLogger() {
        super(LogSeverity.INFO);
    }
    
    @Override
    public final void log(String tag, LogSeverity level, String msg) {
        switch (level) {
            case ERROR:
                CreativeToolLog.error(tag + ", " + msg);
                break;
            case DEBUG:
                CreativeToolLog.debug(tag + ", " + msg);
                break;
            case INFO:
                CreativeToolLog.info(tag + ", " + msg);
                break;
            case WARN:
                CreativeToolLog.warn(tag + ", " + msg);
                break;
            // Any other severity is dropped with no output.
            default:
                break;
        }
    }
}
