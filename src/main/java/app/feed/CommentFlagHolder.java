/*
 * Holds one mutable global flag, false until some caller sets it.
 */
package app.feed;

public final class CommentFlagHolder {
   public static boolean enabled = false;
}
