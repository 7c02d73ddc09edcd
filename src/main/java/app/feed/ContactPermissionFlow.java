/*
 * Handles the four popup actions for a contacts permission request, working on behalf of
 * ContactPermissionPresenter. onCancel is the allowing path: ContactPermissionResultCallback calls
 * it when the first grant result is 0. onDismiss is the declining path. Both mark the denied flag
 * in ContactPermissionChecker when the presenter treats the target as unauthorized. onCancel
 * chooses between opening the system settings, syncing directly and a popup sync. The choice
 * depends on whether the target is a GuidePopupRequest and on its deferSync flag.
 */
package app.feed;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.LinkedList;
import java.util.Objects;

import kotlin.Pair;

public final class ContactPermissionFlow implements PopupActions {
  public ContactPermissionPresenter manager;
  public ToggleConfig target;
  public Activity activity;

  public ContactPermissionFlow(ContactPermissionPresenter manager, ToggleConfig target, Activity activity) {
    this.manager = manager;
    this.target = target;
    this.activity = activity;
  }

  @Override
  public final void onConfirm() {
    // Confirming only reports the shown popup and starts no sync.
    this.manager.permissionHelper.reportShowPopup(this.target);
  }

  @Override
  public final void onCancel() {
    // An unauthorized target whose permission is still missing is marked denied and handed back to
    // onActivityStart. This happens before anything is reported or synced.
    if (ContactPermissionPresenter.isUnauthorized(this.target)) {
      if (!this.manager.defaultSource.passesSecondCheck(this.manager.dataSource.getSourceId())) {
        ContactPermissionChecker.markPermissionDenied();
        this.manager.onActivityStart(this.activity);
        return;
      }
    }
    // The allowing click is reported before any of the sync paths below run.
    this.manager.permissionHelper.reportClickAuthorize(this.target, true);
    ToggleConfig config = this.target;
    // GuidePopupRequest targets sync through the presenter directly. Any other ToggleConfig goes
    // to syncPopup.
    if (config instanceof GuidePopupRequest) {
      if (((GuidePopupRequest) config).deferSync) {
        ContactPermissionPresenter presenter = manager;
        Activity activity = this.activity;
        GuidePopupRequest request = (GuidePopupRequest) this.target;
        // After an earlier decline the permission can only be granted in the system settings
        // (GuidePopupRequest.deferSync), so the app's settings screen is opened first.
        ActivityFallbacks.openAppSettings(activity);
        // Sync once the user comes back to this activity.
        ContactFlowCallback callback = new ContactFlowCallback(presenter, request);
        LinkedList callbackList = ActivityCallbackRegistry.pendingCallbacks;
        // The activity is held weakly, so the pending list does not keep a finished activity
        // alive.
        WeakReference<Activity> activityRef = new WeakReference<>(activity);
        callbackList.add(new Pair(activityRef, callback));
        // Registers the registry's lifecycle callbacks on the application so the queued pair is
        // acted on when the activity comes back.
        activity.getApplication().registerActivityLifecycleCallbacks(ActivityCallbackRegistry.getLifecycleCallbacks());
      } else {
        // Without deferSync the permission was just granted in the dialog, so syncing starts at
        // once.
        manager.sync((GuidePopupRequest) this.target);
      }
    } else {
      manager.syncPopup(config);
    }
  }

  @Override
  public final void onShow() {
    // Showing the popup for an unauthorized target already stores the denied flag. A later
    // getPermissionState with the permission still missing returns 1.
    if (ContactPermissionPresenter.isUnauthorized(this.target)) {
      ContactPermissionChecker.markPermissionDenied();
    }
    // Sync status is set to off while the popup is up. The allowing path turns it on again.
    manager.applySyncStatus(target, false);
  }

  @Override
  public final void onDismiss() {
    if (ContactPermissionPresenter.isUnauthorized(this.target)) {
      ToggleConfig config = this.target;
      // An unauthorized target is treated as a GuidePopupRequest here, so another type fails the
      // cast.
      Objects.requireNonNull(config, "");
      int requestState = ((GuidePopupRequest) config).permissionState;
      // Read before the flag is stored, though the comparison below only asks whether the
      // permission is granted.
      int currentState = ContactPermissionChecker.getPermissionState(this.activity);
      ContactPermissionChecker.markPermissionDenied();
      // Example: a first request has permissionState 2. If the permission is still missing,
      // currentState is 1 or 2, not 0. The flow then returns to onActivityStart without reporting
      // a decline.
      if (requestState == 2) {
        if (currentState != 0) {
          this.manager.onActivityStart(this.activity);
          return;
        }
      }
      // In every other unauthorized case the decline is reported and the request still syncs,
      // without the permission check.
      this.manager.permissionHelper.reportClickAuthorize(this.target, false);
      this.manager.syncWithoutCheck((GuidePopupRequest) this.target);
    } else {
      // Authorized targets only record the decline and keep sync off.
      this.manager.permissionHelper.reportClickAuthorize(this.target, false);
      this.manager.applySyncStatus(this.target, false);
    }
  }
}
