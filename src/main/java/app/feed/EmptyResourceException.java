/*
 * Checked exception carrying an empty message and no cause.
 */
package app.feed;

public final class EmptyResourceException extends Exception {

  public EmptyResourceException() {
    super("");
  }
}
