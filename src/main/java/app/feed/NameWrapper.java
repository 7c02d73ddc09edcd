/*
 * Holds a string that toString returns unchanged, null included.
 */
package app.feed;

public final class NameWrapper {

    public String text;

    public NameWrapper(String text) {
        this.text = text;
    }

    @Override
    public final String toString() {
        return this.text;
    }
}
