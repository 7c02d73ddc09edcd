/*
 * Enumerates three comment levels, each carrying its lowercase string value.
 */
package app.feed;

public enum CommentType {
   ORIGINAL("original"),
   REPLY("reply"),
   REPLY_TO_REPLY("reply_to_reply");
   public final String value;

   CommentType(String value) {
      this.value = value;
   }
}
