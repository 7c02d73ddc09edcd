/*
 * Mutable holder for one string, empty until set.
 */
package app.feed;

public final class TextHolder {
    public String text = "";
}
