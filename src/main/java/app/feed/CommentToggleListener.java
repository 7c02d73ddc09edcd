/*
 * Declares a callback that reports a string key and its new enabled state.
 */
package app.feed;

public interface CommentToggleListener {
   void onToggle(String key, boolean enabled);
}
