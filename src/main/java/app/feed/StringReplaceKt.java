package app.feed;

/**
 * The string replace and compare helpers under the name many callers use; StringUtils holds them.
 */
public final class StringReplaceKt extends StringUtils {
    private StringReplaceKt() {
    }
}
