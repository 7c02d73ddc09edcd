/*
 * A click listener that chooses an action by kind. Kinds 0 and 1 report an EntranceInfo's link to
 * the current DataFreeService; kind 1 reaches that EntranceInfo through the runnable's target.
 * Kind 2 forwards the click to another listener, and any other kind does nothing.
 */
package app.feed;

import Y.ARunnableS3S0100000_2;

import android.view.View;

/**
 * kind fixes the type target must have. For 0 it is EntranceInfo, for 1 an ARunnableS3S0100000_2
 * whose owner is an EntranceInfo, and for 2 a View.OnClickListener. Any other type fails with
 * ClassCastException.
 */
public class MultiClickListener implements View.OnClickListener {
   public final int kind;
   public Object target;

   public MultiClickListener(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   public static final void openLink(MultiClickListener listener, View view) {
      DataFreeService service = ManagerProxy.currentSettings();
      if (service != null) {
         String link = ((EntranceInfo) listener.target).link;
         // A null link is reported as an empty name, and nothing is reported when there is no
         // current service.
         service.reportEventName(link == null ? "" : link);
      }

   }

   public static final void openWrappedLink(MultiClickListener listener, View view) {
      DataFreeService service = ManagerProxy.currentSettings();
      if (service != null) {
         String link = ((EntranceInfo) ((ARunnableS3S0100000_2) listener.target).target).link;
         service.reportEventName(link == null ? "" : link);
      }

   }

   public static final void delegateClick(MultiClickListener listener, View view) {
      ((View.OnClickListener) listener.target).onClick(view);
   }

   @Override
   public final void onClick(View view) {
      switch (this.kind) {
         case 0:
            openLink(this, view);
            return;
         case 1:
            openWrappedLink(this, view);
            return;
         case 2:
            delegateClick(this, view);
            return;
         default:
            return;
      }
   }
}
