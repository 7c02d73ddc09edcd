package app.feed;

/**
 * The native library loader is installed before the login state is read. The logger is assigned
 * before its level.
 */
public final class ToolsInitializer {
    public static void init() {
        VeliteNativeLibLoader.loader = new NativeLibraryLoader();

        if (CreativeServices.defaultService.getUserInfoProvider().isLogin()) {
            // Registers at once when already logged in; later logins and logouts reach lambda 43.
            ReplaceMusicRegistry.register(false);
        }

        CreativeServices.defaultService.getUserInfoProvider().observeLogin(LambdaHandler.getCached(43));
        LogLevelAdapter logger = new LogLevelAdapter();
        LogTag level = LogTag.INFO;

        CreativeToolsLogger.logger = logger;
        CreativeToolsLogger.level = level;
    }
}
