package app.feed;

/** Whether the client-AI service (MLServiceProvider) is told of feed playback events. */
public final class ListenerFlag {
    public static boolean enabled;

    private ListenerFlag() {
    }
}
