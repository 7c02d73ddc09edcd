/*
 * Callback that takes one string value and returns nothing.
 */
package app.feed;

public interface StringListener {
  void accept(String value);
}
