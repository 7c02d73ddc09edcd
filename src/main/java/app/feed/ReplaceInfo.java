package app.feed;

/**
 * The replace settings a list row may carry as its extra (AnchorLoadCallback 50): replace types
 * 0, 1, 2, 3 and 5 are followed by a spacer row.
 */
public final class ReplaceInfo {
    public final Config config;

    public ReplaceInfo(Config config) {
        this.config = config;
    }

    /** Usable only with a config. */
    public boolean isValid() {
        return config != null;
    }

    public static final class Config {
        public final int type;

        public Config(int type) {
            this.type = type;
        }
    }
}
