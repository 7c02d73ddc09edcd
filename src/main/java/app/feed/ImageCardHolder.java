/*
 * Notification card whose right side shows an image taken from the message's UI template.
 */
package app.feed;

import android.content.Context;
import android.view.View;

public class ImageCardHolder extends NotificationCard {
  public ImageCardHolder(Context context, PushBannerView view, InnerPushMessage msg) {
    super(context, view, msg);
  }

  @Override
  public final void bindAvatarClick() {
    view.rightContainer.setVisibility(View.VISIBLE);
    view.duetCoverIV.setVisibility(View.VISIBLE);

    try {
      CustomViewBase iconView = view.duetCoverIV;
      PushUiTemplate template = message.uiTemplate;
      // A missing template passes a null URL; any exception is swallowed, and the container and
      // cover stay visible.
      ImageLoader.loadUrlDefault(iconView, template != null ? template.rightImageUrl : null);
      return;
    } catch (Exception e) {
      e.getMessage();
      return;
    }
  }
}
