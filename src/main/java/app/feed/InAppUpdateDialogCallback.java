package app.feed;

/**
 * Update callback that always shows the install dialog and passes the silent flag on: with the
 * loaded config on success, or with a null config on failure.
 */
public final class InAppUpdateDialogCallback implements UpdateCallback {
   public boolean silent;

   public InAppUpdateDialogCallback(boolean silent) {
      this.silent = silent;
   }

   public final void onFailure(Exception e) {
      if(e != null) {
         e.getMessage();
      }

      InAppUpdateManager.showInstallDialog(this.silent, null);
   }

   public final void onSuccess(UpgradeDialogConfig config) {
      InAppUpdateManager.showInstallDialog(this.silent, config);
   }
}
