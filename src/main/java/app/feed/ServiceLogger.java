package app.feed;

import com.google.android.play.core.a.a.q;

/** The log tag a Play service client (the integrity service, ...) writes under. */
public final class ServiceLogger {
    public final String tag;
    private final q logger;

    public ServiceLogger(String tag) {
        this.tag = tag;
        this.logger = new q(tag);
    }

    /** Writes the message, formatted with args when there are any, under "PlayCore", prefixed with the tag. */
    public void log(String format, Object... args) {
        logger.L(format, args);
    }
}
