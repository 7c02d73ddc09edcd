/*
 * Abstract base that keeps one int value, set once at construction.
 */
package app.feed;

public abstract class BaseIntHolder {
    public final int value;

    public BaseIntHolder(int i, byte b) {
        this.value = i;
    }
}
