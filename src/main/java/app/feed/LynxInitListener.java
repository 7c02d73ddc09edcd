package app.feed;

/** Told once Lynx has finished initializing. */
public interface LynxInitListener {
    void onInitialized();
}
