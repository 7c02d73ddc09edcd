package app.feed;

/**
 * All three bind prompt outcomes turn ConfigCenter off in the same way.
 */
public final class AccountLogoutCallback implements BindPromptListener {

   @Override
   public final void onAdded() {
      ConfigCenter.INSTANCE.setEnabled(false);
   }

   @Override
   public final void onRemoved() {
      ConfigCenter.INSTANCE.setEnabled(false);
   }

   @Override
   public final void onSkipped() {
      ConfigCenter.INSTANCE.setEnabled(false);
   }
}
