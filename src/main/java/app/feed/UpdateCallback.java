/*
 * Reports a dialog UI config on success or an exception on failure.
 */
package app.feed;

public interface UpdateCallback {

  void onSuccess(UpgradeDialogConfig uiConfig);

  void onFailure(Exception exception);
}
