/*
 * Pairs a string resource id for a menu label with the action run when that label is tapped. The
 * action may be null, and the click listener then does nothing.
 */
package app.feed;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DialogOption {
   public final int textResId;
   public final Function2<Context, CommentItem, Unit> action;

   public DialogOption(int textResId,
                                 Function2<? super Context, ? super CommentItem, Unit> act) {
      this.textResId = textResId;
      this.action = (Function2) act;
   }
}
