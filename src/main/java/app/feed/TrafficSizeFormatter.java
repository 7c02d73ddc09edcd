/*
 * Formats a byte count as megabytes by dividing as a float by 1024 twice; for example, 1572864
 * gives "1.5".
 */
package app.feed;

public final class TrafficSizeFormatter {
    public static final String formatMegabytes(long value) {

        return String.valueOf(((float) value / 1024f) / 1024f);

    }
}
