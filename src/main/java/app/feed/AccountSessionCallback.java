package app.feed;

import com.ss.android.ugc.aweme.mini_account_impl.AccountManager;

import java.lang.ref.Reference;

/**
 * Only added and skipped schedule a notify, with true and false respectively.
 */
public final class AccountSessionCallback implements BindPromptListener {

   @Override
   public final void onAdded() {
      BindPromptEvents.scheduleNotify(true);
      // While the launcher is blocked, every outcome clears ageGateDismissed and tells the login
      // listener it was dismissed.
      if(PhoneBindingLauncher.isBlocked) {
         PhoneBindingLauncher.ageGateDismissed = false;
         // The listener is held through a reference that may already be cleared, so both null
         // checks are needed.
         Reference reference = AccountManager.listenerRef;
         if(reference != null) {
            LoginListener listener = (LoginListener)reference.get();
            if(listener != null) {
               listener.onDismissed();
            }
         }

      }
   }

   @Override
   public final void onRemoved() {
      // Unlike the other two outcomes, no bind prompt notify is scheduled here.
      if(PhoneBindingLauncher.isBlocked) {
         PhoneBindingLauncher.ageGateDismissed = false;
         Reference reference = AccountManager.listenerRef;
         if(reference != null) {
            LoginListener listener = (LoginListener)reference.get();
            if(listener != null) {
               listener.onDismissed();
            }
         }

      }
   }

   @Override
   public final void onSkipped() {
      BindPromptEvents.scheduleNotify(false);
      if(PhoneBindingLauncher.isBlocked) {
         PhoneBindingLauncher.ageGateDismissed = false;
         Reference reference = AccountManager.listenerRef;
         if(reference != null) {
            LoginListener listener = (LoginListener)reference.get();
            if(listener != null) {
               listener.onDismissed();
            }
         }

      }
   }
}
