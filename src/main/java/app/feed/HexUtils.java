package app.feed;

/**
 * Digits for writing bytes as lowercase hexadecimal text.
 */
public final class HexUtils {
    public static final char[] HEX_DIGITS = "0123456789abcdef".toCharArray();

    private HexUtils() {
    }
}
