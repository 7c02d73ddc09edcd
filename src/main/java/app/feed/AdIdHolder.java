/*
 * Immutable wrapper for one int value, set once in the constructor.
 */
package app.feed;

public final class AdIdHolder {
    public final int value;

    public AdIdHolder(int value) {
        this.value = value;
    }
}
