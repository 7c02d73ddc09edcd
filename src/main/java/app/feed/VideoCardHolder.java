/*
 * Follow card that keeps FollowCard's avatar binding, then replaces the relation view's follow
 * listener with a FollowStatusListener.
 */
package app.feed;

import android.content.Context;

public final class VideoCardHolder extends FollowCard {
  public VideoCardHolder(Context context, PushBannerView view, InnerPushMessage msg) {
    super(context, view, msg);
  }

  @Override
  public final void bindAvatarClick() {
    super.bindAvatarClick();
    view.relationTV.followListener = new FollowStatusListener(this);
  }
}
