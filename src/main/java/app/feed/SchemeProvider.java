package app.feed;

/** The app's own url scheme, which its sslocal:// and snssdk:// links are rewritten to. */
public final class SchemeProvider {
    private SchemeProvider() {
    }

    public static String getScheme() {
        return "aweme";
    }
}
