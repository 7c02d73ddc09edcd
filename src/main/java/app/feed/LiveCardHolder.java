/*
 * Push card that uses FollowCard's behaviour unchanged; only the constructor is defined.
 */
package app.feed;

import android.content.Context;

public final class LiveCardHolder extends FollowCard {
  public LiveCardHolder(Context context, PushBannerView view, InnerPushMessage msg) {
    super(context, view, msg);
  }
}
