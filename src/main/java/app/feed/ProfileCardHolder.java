/*
 * Follow-style push card that swaps the relation view for an accept button and can request the
 * first user's profile in the background.
 */
package app.feed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.ss.android.ugc.aweme.profile.model.User;

public final class ProfileCardHolder extends FollowCard {
  public final Handler mainHandler;

  public ProfileCardHolder(Context context, PushBannerView view, InnerPushMessage msg) {
    super(context, view, msg);

    Looper looper = Looper.getMainLooper();
    mainHandler = new Handler(looper);
  }

  public final void requestProfile(PopupListener listener) {
    User user = getFirstUser();
    // Nothing is submitted when the message has no user or the user's uid is null.
    if (user == null) return;

    String uid = user.getUid();
    if (uid != null) {
      InnerPushAction task = new InnerPushAction(listener, uid, 12);
      FunctionTaskExecutors.submitAsync(ExecutorProvider.getExecutor(), task);
    }
  }

  @Override
  public final void bindAvatarClick() {
    view.rightContainer.setVisibility(View.VISIBLE);
    view.relationTV.controller = null;

    view.relationTV.setVisibility(View.GONE);
    view.acceptTV.setVisibility(View.VISIBLE);

    // Both click targets use SharedViewClickDispatcher with this card and are told apart by the
    // codes 135 and 136.
    view.acceptTV.setOnClickListener(new SharedViewClickDispatcher(this, 135));
    view.rightContainer.setOnClickListener(new SharedViewClickDispatcher(this, 136));
    view.relationTV.followListener = new ProfileFollowListener(this);
  }
}
