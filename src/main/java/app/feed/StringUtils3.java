package app.feed;

/** The string helpers under the name some callers use; CharSequenceSearchUtils holds them. */
public final class StringUtils3 extends CharSequenceSearchUtils {
    private StringUtils3() {
    }
}
