/*
 * Receives the system permission result for the contacts popup. It removes the popup's view, then
 * routes the outcome to the handler's PopupActions.
 */
package app.feed;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

public final class ContactPermissionResultCallback implements PermissionResultListener {
  public ContactPermissionAction handler;
  public View view;

  public ContactPermissionResultCallback(ContactPermissionAction handler, View view) {
    this.handler = handler;
    this.view = view;
  }

  @Override
  public final void onResult(String[] permissions, int[] grantResults) {
    View currentView = this.view;
    // The view or its parent may be null, or the parent may not be a ViewGroup. In each of these
    // cases removal is skipped.
    ViewParent viewParent = currentView != null ? currentView.getParent() : null;
    ViewGroup viewGroup = (ViewGroup) (viewParent instanceof ViewGroup ? viewParent : null);
    if (viewGroup != null) {
      viewGroup.removeView(this.view);
    }
    // Only the first grant result is read, so one requested permission decides the outcome.
    if (grantResults != null) {
      Integer firstResult = ArrayUtils.firstOrNull(grantResults);
      // A first result of 0 (granted) takes the allowing onCancel path.
      if (firstResult != null && firstResult.intValue() == 0) {
        this.handler.resultHandler.onCancel();
        return;
      }
    }
    // Null or empty results, and any non-zero first result, count as a decline.
    this.handler.resultHandler.onDismiss();
  }
}
