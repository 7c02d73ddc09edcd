package app.feed;

public final class SchemeUtils {
    public static String getScheme() {
        // Appends AppContextHolder2.status to "snssdk" with no separator.
        return "snssdk" + AppContextHolder2.status;
    }
}
