package app.feed;

public final class SchemeUtils {
    public static String getScheme() {
        // Appends AppEnvironmentHolder.status to "snssdk" with no separator.
        return "snssdk" + AppEnvironmentHolder.status;
    }
}
