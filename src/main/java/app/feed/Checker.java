/*
 * A single-method interface that answers a check with a boolean.
 */
package app.feed;

public interface Checker {
   boolean check();
}
