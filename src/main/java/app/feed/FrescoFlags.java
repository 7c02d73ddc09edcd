package app.feed;

/** The image library's default start path; FrescoTask turns it off when the runtime setting takes its own start listener. */
public final class FrescoFlags {
    public static volatile boolean enabled = true;

    private FrescoFlags() {
    }
}
