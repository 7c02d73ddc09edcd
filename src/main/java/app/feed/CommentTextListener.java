/*
 * Declares callbacks for comment text changes and for the enabled state flipping.
 */
package app.feed;

public interface CommentTextListener {
   void onEnabledChanged(boolean enabled);

   void onTextChanged(String text);
}
