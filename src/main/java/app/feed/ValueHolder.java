/*
 * Mutable box for one int, set by the constructor and changed through the public value field.
 */
package app.feed;

public final class ValueHolder {
    public int value;

    public ValueHolder(int i) {
        this.value = i;
    }
}
