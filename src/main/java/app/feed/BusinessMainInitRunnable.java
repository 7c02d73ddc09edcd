package app.feed;

/**
 * The main-thread part of the business managers' start, posted when that start runs on another
 * thread: registers the update listener and sets up music replacement.
 */
public final class BusinessMainInitRunnable implements Runnable {
    public static final BusinessMainInitRunnable INSTANCE = new BusinessMainInitRunnable();

    private BusinessMainInitRunnable() {
    }

    @Override
    public void run() {
        EventBusPoster.registerUpdateListener();
        MusicReplaceInitializer.init();
    }
}
