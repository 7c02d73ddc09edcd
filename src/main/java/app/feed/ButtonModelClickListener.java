/*
 * Routes a click on a ButtonModel either to the model's callback or to its cell.
 */
package app.feed;

import android.view.View;

import kotlin.jvm.functions.Function1;

public final class ButtonModelClickListener implements View.OnClickListener {
   public ButtonModel owner;

   public ButtonModelClickListener(ButtonModel owner) {
      this.owner = owner;
   }

   @Override
   public final void onClick(View view) {
      CellBase cell = this.owner.cell;
      // Without a cell, onClick receives the enabled flag and the method stops there.
      if (cell == null) {
         Function1 onClick = this.owner.onClick;
         if (onClick != null) {
            Boolean enabled = this.owner.enabled;
            onClick.invoke(enabled);
         }
         return;
      }
      // The click is forwarded only when the model is enabled and the cell is interactive;
      // notifyClick then runs after performClick.
      if (this.owner.enabled && cell.isInteractive()) {
         cell.getView().performClick();
         this.owner.notifyClick();
      }
   }
}
