/*
 * Holds a string that AppLogger.stringify prints verbatim, even in sensitive mode.
 */
package app.feed;

public final class RawString {

    public final String value;

    public RawString(String value) {
        this.value = value;
    }
}
