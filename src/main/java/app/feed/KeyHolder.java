/*
 * Mutable holder for a single string value.
 */
package app.feed;

public final class KeyHolder {
    public String value;
}
