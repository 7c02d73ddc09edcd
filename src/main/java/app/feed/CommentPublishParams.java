/*
 * Immutable bundle of what a publish needs: the comment text, its TextExtraStruct annotations and
 * the reply draft. Equality and hashing use those three fields.
 */
package app.feed;

import com.ss.android.ugc.aweme.model.TextExtraStruct;

import java.util.List;
import java.util.Objects;

public final class CommentPublishParams {
   public final String text;
   public final List<TextExtraStruct> textExtras;
   public final ReplyInfo draft;

   public CommentPublishParams(String text, List<? extends TextExtraStruct> extras, ReplyInfo draft) {
      this.text = text;
      // Stores the caller's list reference itself, so later changes to that list show through
      // here.
      this.textExtras = (List) extras;
      this.draft = draft;
   }

   private Object[] toArray() {
      return new Object[]{this.text, this.textExtras, this.draft};
   }

   @Override
   public final boolean equals(Object other) {
      boolean result = true;
      if (this == other) {
         return true;
      } else if (!(other instanceof CommentPublishParams)) {
         return false;
      } else {
         if (!FormatUtils.arrayEquals(((CommentPublishParams) other).toArray(), this.toArray())) {
            result = false;
         }

         return result;
      }
   }

   @Override
   public final int hashCode() {
      // Objects.hash expands the array, so text, extras and draft are hashed together.
      return Objects.hash(this.toArray());
   }

   @Override
   public final String toString() {
      return FormatUtils.format2("CommentPublishParams:%s,%s,%s", this.toArray());
   }
}
