/*
 * Supplies the text resources for the contacts permission popup.
 */
package app.feed;

import com.zhiliaoapp.musically.tg.R;

public final class ContactPermissionDialog extends BaseRecommendHelper {
  public ContactPermissionDialog(RecommendProvider provider, PopupCallback callback) {
    super(provider, callback);
  }

  @Override
  public final PermissionTextRes createPopup() {
    // Differs from FacebookPermissionDialog only in the first resource. The other three are
    // shared.
    return new PermissionTextRes(R.string.cc7, R.string.cc6, R.string.cc5, R.string.cc4);
  }
}
