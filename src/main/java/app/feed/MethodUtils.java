package app.feed;

/**
 * What an HTTP method allows: GET and HEAD carry no request body, every other method may.
 */
public final class MethodUtils {
    private MethodUtils() {
    }

    public static boolean permitsRequestBody(String method) {
        return !("GET".equals(method) || "HEAD".equals(method));
    }
}
