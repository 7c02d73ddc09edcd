/*
 * Maps numeric log levels onto CreativeToolLog methods.
 */
package app.feed;

/**
 * Log delegate - routes log messages by priority
 */
public final class LogDelegate implements IntStringCallback {
    public static final LogDelegate INSTANCE = new LogDelegate();

    @Override
    public final void onEvent(int logLevel, String message) {
        // Levels 0 and 1 both go to debug, 2 to info, 3 to warn and 4 to error; any other level,
        // negative or above 4, is dropped without a trace.
        switch (logLevel) {
            case 0:
                CreativeToolLog.debug(message);
                break;
            case 1:
                CreativeToolLog.debug(message);
                break;
            case 2:
                CreativeToolLog.info(message);
                break;
            case 3:
                CreativeToolLog.warn(message);
                break;
            case 4:
                CreativeToolLog.error(message);
                break;
            default:
                break;
        }
    }
}
