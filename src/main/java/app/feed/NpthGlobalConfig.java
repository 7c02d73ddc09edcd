/*
 * Holds process-wide static settings that any code can read or overwrite, including the encryptor
 * for byte payloads and switches for cache, debug, report and log. isTestCrashMode derives test
 * crash mode from the app session's channel string.
 */
package app.feed;

/**
 * 全局配置：加密器、测试模式判断等。
 */
public final class NpthGlobalConfig {
    public static long syncTimeoutMillis = 8000L;
    public static long retryIntervalMillis = 500L;

    public static boolean cacheEnabled = true;
    public static boolean debugEnabled;
    public static BytesEncryptor encryptor = new NativeBytesEncryptor();
    public static boolean reportEnabled = true;
    public static boolean logEnabled = true;

    public static void setEncryptor(BytesEncryptor enc) {
        // Null is ignored, so encryptor keeps its previous value.
        if (enc != null) {
            encryptor = enc;
        }
    }

    /** 渠道中包含 test_crash 时视为测试崩溃模式 */
    public static boolean isTestCrashMode() {
        SessionInfo session = SessionManager.appSessionInfo;
        if (session == null) {
            return false;
        }
        String channel = session.getChannel();
        // For example, a channel of beta_test_crash gives true, while a null channel gives false.
        return channel != null && channel.contains("test_crash");
    }
}
