/*
 * Mutable pair holding a position and a last position, both initialized to -1.
 */
package app.feed;

public final class PositionPair {
  public int position = -1;

  public int lastPosition = -1;
}
