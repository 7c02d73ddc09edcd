/*
 * Declares callbacks for the comment input closing or failing with a message.
 */
package app.feed;

public interface CommentInputListener {
   void onClose();

   void onError(String message);
}
