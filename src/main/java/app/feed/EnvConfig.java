package app.feed;

/**
 * The verification SDK's environment: the app values its requests carry (config, read by
 * DefaultAppInfo and VerifyWebView) and its own switches (settings, read by TTNetHttpClient).
 * Built with the defaults: online environment, empty app values, debugging off.
 */
public final class EnvConfig {
    public Config config;

    public Settings settings;

    public EnvConfig(byte unused) {
        this.config = new Config();
        this.settings = new Settings();
    }

    /** The app values; envName is never null ("boe" is the test environment). */
    public static final class Config {
        public ServiceConfig hostConfig;
        public String appKey = "";
        public String channel = "";
        public String deviceId = "";
        public String region = "";
        public String appName = "";
        public String accessKey = "";
        public String baseUrl = "";
        public String envName = "online";
    }

    /** The SDK's own switches; debugEnabled turns on network debugging for new clients. */
    public static final class Settings {
        public boolean debugEnabled;
    }
}
