package app.feed;

/**
 * The force-silent setting of feed loading: while on, failed loads are reported at once and
 * without the "enable MAF" mark. Read on each call, so a settings update takes effect at once.
 */
public final class Defaults {
    public Defaults(byte unused) {
    }

    public boolean isEnabled() {
        return ConfigManager2.getBoolean(true, "feed_force_silent", false);
    }
}
