package app.feed;

public final class StringEventBus extends ListenerRegistry12<String> {
    /**
     * Shared instance, a registry separate from StringEventHub for String events.
     */
    public static final StringEventBus INSTANCE = new StringEventBus();
}
