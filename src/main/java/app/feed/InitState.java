package app.feed;

/** Whether the Lynx start-up tasks were queued in this process (LynxBootstrap.initLynx). */
public final class InitState {
    public static volatile boolean initialized;

    private InitState() {
    }
}
