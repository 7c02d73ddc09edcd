package app.feed;

/** The string helpers under the name some callers use; StringUtils2 holds them. */
public final class StringUtils3 extends StringUtils2 {
    private StringUtils3() {
    }
}
