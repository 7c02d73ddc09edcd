/*
 * Handles the boolean outcome of a consent prompt. An accepted result, with a shared holder
 * present and StringFilterHolder not matching "ufr", opens a second display on the activity and
 * carries the pair along. Every other outcome may set FlowFlags and passes the pair straight to
 * RecommendPopupHelper.
 */
package app.feed;

import android.app.Activity;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ConsentResultAction extends LambdaBase implements Function1 {

   public EntryTracker consentHolder;
   public final EntryTracker consentHolderShared;
   public Activity activity;
   public boolean persistFlag;

   public ConsentResultAction(EntryTracker consentHolder, EntryTracker consentHolderShared, Activity activity, boolean persistFlag) {
      super(1);
      this.consentHolder = consentHolder;
      this.consentHolderShared = consentHolderShared;
      this.activity = activity;
      this.persistFlag = persistFlag;
   }

   @Override
   public final Object invoke(Object result) {
      boolean accepted = (Boolean) result;
      ForwardingSource source = this.consentHolder.tracker;
      // Both branches get the same tracker/outcome pair, so the final selection handling sees the
      // original result either way.
      Pair pair = new Pair(source, Boolean.valueOf(accepted));
      if (accepted && this.consentHolderShared != null && !StringFilterHolder.matches("ufr")) {
         this.consentHolderShared.display(this.activity, (Function1) new AnchorLoadCallback(this, pair, 38));
      } else {
         // FlowFlags.enabled is only ever set to true here, and only when persistFlag is false;
         // nothing in this class clears it.
         if (!this.persistFlag) {
            FlowFlags.enabled = true;
         }

         RecommendPopupHelper.handleReaskSelection(this.consentHolder.params, pair, null);
      }

      return Unit.INSTANCE;
   }
}
