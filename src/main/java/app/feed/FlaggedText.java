/*
 * Pairs a string value with a boolean enabled flag, both fixed at construction.
 */
package app.feed;

public final class FlaggedText {
    public final boolean enabled;
    public final String value;

    public FlaggedText(boolean enabled, String value) {
        this.enabled = enabled;
        this.value = value;
    }
}
