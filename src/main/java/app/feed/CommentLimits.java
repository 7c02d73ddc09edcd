/*
 * Holds two mutable globals: a count that starts at 3 and a flag that starts false.
 */
package app.feed;

public final class CommentLimits {
   public static int count = 3;
   public static boolean enabled = false;
}
