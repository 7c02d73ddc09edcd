package app.feed;

/**
 * The string search helpers under the name many callers use; StringUtils2 holds them.
 */
public final class StringSearchKt extends StringUtils2 {
    private StringSearchKt() {
    }
}
