package app.feed;

/**
 * The host environment the account pages run in; it hands them the sink their V3 events go to
 * (the AppLog sender).
 */
public final class AppEnv {
    public static final AppEnv instance = new AppEnv();

    private final EventSink3 eventSink = new AppLogEventSender();

    private AppEnv() {
    }

    public EventSink3 getEventSink() {
        return eventSink;
    }
}
