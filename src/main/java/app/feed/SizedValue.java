/*
 * Countable that also exposes an integer size.
 */
package app.feed;

public interface SizedValue extends Countable {
    int getSize();
}
