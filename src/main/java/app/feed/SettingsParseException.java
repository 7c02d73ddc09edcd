package app.feed;

/** The settings response could not be parsed. */
public class SettingsParseException extends RuntimeException {
    public SettingsParseException(String message, Throwable cause) {
        super(message, cause);
    }
}
