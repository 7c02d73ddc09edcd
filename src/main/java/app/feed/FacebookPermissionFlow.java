package app.feed;

import androidx.fragment.app.FragmentActivity;
import android.app.Activity;

import java.util.Objects;

public final class FacebookPermissionFlow implements PopupActions {
  public FacebookAuthPresenter manager;
  public ToggleConfig target;
  public Activity activity;

  public FacebookPermissionFlow(FacebookAuthPresenter manager, ToggleConfig target, Activity activity) {
    this.manager = manager;
    this.target = target;
    this.activity = activity;
  }

  @Override
  public final void onConfirm() {
    manager.permissionHelper.reportShowPopup(target);
    // Confirming also records the authorization for this source with the login params.
    PermissionDialogHolder.getInstance().recordAuthorization(manager.dataSource.getSource(), manager.loginParams);
  }

  @Override
  public final void onCancel() {
    manager.permissionHelper.reportClickAuthorize(target, true);
    ToggleConfig config = target;
    if (config instanceof FlagStep) {
      FacebookAuthPresenter presenter = manager;
      Activity activity = this.activity;
      FlagStep flagStep = (FlagStep) config;
      // A finishing activity cannot host the login, so only the unsynced status is applied.
      if (activity.isFinishing()) {
        presenter.applySyncStatus(flagStep, false);
      } else {
        // Start Facebook login asking for the friend list.
        LoginNavigator.prepare();
        Objects.requireNonNull(activity, "");
        // The activity must be a FragmentActivity; any other type throws ClassCastException.
        FragmentActivity activity2 = (FragmentActivity) activity;
        NavigationBuilder navBuilder = new NavigationBuilder(activity2);
        navBuilder.name = "facebook";
        LoginParamsBuilder paramsBuilder = new LoginParamsBuilder();
        paramsBuilder.add("fb_read_permissions", "user_friends");
        navBuilder.addExtras(paramsBuilder.build());
        navBuilder.content = new FacebookAuthCallback(presenter, flagStep);
        NavigationRequest request = navBuilder.build();
        // The platform is set before navigation starts: the source's label, the access-token
        // app id that FacebookRelationCache keys its platform by.
        FacebookLoginLabelHolder.value = presenter.loginParams.label;
        LoginNavigator.navigate(request);
      }
    } else {
      // Requests that are not a FlagStep show the authorization instead of logging in: the
      // NoopStep of onActivityStop, where the login already passes, so only the sync is
      // authorized.
      manager.onAuthorize(config);
    }
  }

  @Override
  public final void onShow() {
    manager.applySyncStatus(target, false);
  }

  @Override
  public final void onDismiss() {
    manager.permissionHelper.reportClickAuthorize(target, false);
    manager.applySyncStatus(target, false);
  }
}
