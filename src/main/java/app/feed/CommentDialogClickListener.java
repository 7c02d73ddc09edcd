/*
 * Runs the action of the option the user tapped in a CommentDialog.
 */
package app.feed;

import android.content.Context;
import android.content.DialogInterface;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CommentDialogClickListener implements DialogInterface.OnClickListener {
   public CommentDialog host;

   public CommentDialogClickListener(CommentDialog host) {
      this.host = host;
   }

   @Override
   public final void onClick(DialogInterface dialog, int option) {
      // The tapped position indexes the same list the labels were built from. An index with no
      // option, or an option with no action, does nothing.
      DialogOption selected = (DialogOption) CollectionReadUtils.getOrNull(host.options, option);
      if (selected != null) {
         Function2<Context, CommentItem, Unit> action = selected.action;
         if (action != null) {
            action.invoke(host.context, host.listener);
         }
      }

   }
}
