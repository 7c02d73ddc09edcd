/*
 * Holds one mutable global switch, false until some caller sets it.
 */
package app.feed;

public final class CommentSwitchHolder {
   public static boolean enabled = false;
}
