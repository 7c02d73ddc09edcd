/*
 * Supplies the text resources for the Facebook permission popup.
 */
package app.feed;

import com.zhiliaoapp.musically.tg.R;

public final class FacebookPermissionDialog extends BaseRecommendHelper {
  public FacebookPermissionDialog(RecommendProvider provider, PopupCallback callback) {
    super(provider, callback);
  }

  @Override
  public final PermissionTextRes createPopup() {
    // Shares the last three resources with ContactPermissionDialog.
    return new PermissionTextRes(R.string.ccy, R.string.cc6, R.string.cc5, R.string.cc4);
  }
}
