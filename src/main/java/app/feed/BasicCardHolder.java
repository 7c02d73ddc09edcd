/*
 * Push card that keeps InnerPushLikeCard's binding unchanged and adds only a constructor.
 */
package app.feed;

import android.content.Context;

public final class BasicCardHolder extends InnerPushLikeCard {
  public BasicCardHolder(Context context, PushBannerView view, InnerPushMessage msg) {
    super(context, view, msg);
  }
}
