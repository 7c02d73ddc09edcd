package app.feed;

import android.content.Context;
import android.view.View;

import com.ss.android.ugc.aweme.profile.model.User;

public final class PushNearbyCardHolder extends FollowCard {
  public PushNearbyCardHolder(Context context, PushBannerView view, InnerPushMessage msg) {
    super(context, view, msg);
  }

  /**
   * The push-type badge is hidden after the default layout has shown it.
   */
  @Override
  public final void showDefaultLayout() {
    super.showDefaultLayout();

    view.pushTypeBorder.setVisibility(View.GONE);
    view.pushTypeIcon.setVisibility(View.GONE);
  }

  /**
   * enterFrom is set only when the follow view is a FollowPresenter. message is assigned
   * before onUserUpdated, so binding sees this card's message.
   */
  @Override
  public final void updateFollowStatus(User user) {
    FollowView followView = view.relationTV.controller;
    if (!(followView instanceof FollowPresenter)) followView = null;

    FollowPresenter followPresenter = (FollowPresenter) followView;
    if (followPresenter != null) {
      followPresenter.enterFrom = "inner_push_nearby_follow";
    }

    view.relationTV.message = message;
    view.relationTV.onUserUpdated(user);
  }
}
