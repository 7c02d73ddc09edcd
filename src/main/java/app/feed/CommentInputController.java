/*
 * Declares operations on a comment input: appending or replacing text, adding mentions, setting a
 * reply target, choosing an input type, checking visibility and publishing.
 */
package app.feed;

public interface CommentInputController {
   void appendMention(String uid, String text, CommentTranslateInfo type);

   void appendText(String item);

   boolean isInputVisible();

   void publish(CommentPublishParams params);

   void setInputType(int type);

   void setMentionTarget(String uid, String text, CommentTranslateInfo type);

   void setReplyTarget(String rid, String uid, CommentDiggInfo key);

   void setReplyTo(String id, String text);

   void setText(String text);
}
