package app.feed;

/** Runs EventBusPoster's Lynx setup once Lynx reports that it has initialized. */
public final class DefaultLynxListener implements LynxInitListener {
    @Override
    public void onInitialized() {
        EventBusPoster.INSTANCE.initLynxEnv();
    }
}
