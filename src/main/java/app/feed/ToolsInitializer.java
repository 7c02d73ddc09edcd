package app.feed;

/**
 * The native library loader is installed before any settings are touched. The logger is assigned
 * before its level.
 */
public final class ToolsInitializer {
    public static void init() {
        NativeLibLoader2.loader = new NativeLibraryLoader();

        if (CreativeServices.defaultService.getSettings().isClearOnInit()) {
            // Runs only when the settings ask for clearing at init.
            ReplaceMusicRegistry.register(false);
        }

        CreativeServices.defaultService.getSettings().setName(LambdaHandler.getCached(43));
        LogLevelAdapter logger = new LogLevelAdapter();
        LogTag level = LogTag.INFO;

        Logger2.logger = logger;
        Logger2.level = level;
    }
}
