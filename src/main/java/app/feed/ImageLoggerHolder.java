package app.feed;

/** The image pipeline's logger; start-up installs defaultLogger. */
public final class ImageLoggerHolder {
    public static final ImageLoggerHolder defaultLogger = new ImageLoggerHolder();
    public static volatile ImageLoggerHolder logger;

    private ImageLoggerHolder() {
    }
}
