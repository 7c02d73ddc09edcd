package app.feed;

/** The log tag a Play service client (the integrity service, ...) writes under. */
public final class ServiceLogger {
    public final String tag;

    public ServiceLogger(String tag) {
        this.tag = tag;
    }
}
