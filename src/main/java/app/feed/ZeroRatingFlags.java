/*
 * A single mutable static boolean, false until something sets it.
 */
package app.feed;

public final class ZeroRatingFlags {

  public static boolean enabled;
}
