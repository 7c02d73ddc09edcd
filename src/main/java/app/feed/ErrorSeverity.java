package app.feed;

/**
 * How serious an error shown to the user is; level grows with severity.
 */
public enum ErrorSeverity {
    MINOR(0),
    MEDIUM(1),
    MAJOR(2);

    public final int level;

    ErrorSeverity(int level) {
        this.level = level;
    }
}
