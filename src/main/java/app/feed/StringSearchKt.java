package app.feed;

/**
 * The string search helpers under the name many callers use; CharSequenceSearchUtils holds them.
 */
public final class StringSearchKt extends CharSequenceSearchUtils {
    private StringSearchKt() {
    }
}
