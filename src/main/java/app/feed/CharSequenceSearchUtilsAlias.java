package app.feed;

/** The string helpers under the name some callers use; CharSequenceSearchUtils holds them. */
public final class CharSequenceSearchUtilsAlias extends CharSequenceSearchUtils {
    private CharSequenceSearchUtilsAlias() {
    }
}
