/*
 * Handles an upload click. If the page is active, it hides the tip and requests permission under
 * the upload tag, and CameraGuardCallback runs the deferred action after a grant.
 */
package app.feed;

import androidx.fragment.app.FragmentActivity;
import android.view.View;

import java.util.Objects;

import kotlin.jvm.functions.Function0;

public final class UploadClickListener extends IntervalDebouncedClickListener {
  public final UploadMediaPage page;

  public UploadClickListener(UploadMediaPage page) {
    // 1000 ms is passed to the debounced base class.
    super(1000L);
    this.page = page;
    return;
  }

  @Override public final void onSingleClick(View v) {
    if(!page.isActive()) {
      return;
    }
    ((AutoTipViewModel)page.stateModelLazy.getValue()).hideTip();
    final Function0 callback = new LazyInitializer(this, 337);

    // Throws NullPointerException when the page has no activity, and the activity must be a
    // FragmentActivity.
    CreativeServicesHolder.defaultService.getShareSupportProvider().requestPermission(((FragmentActivity)Objects.requireNonNull(page.getActivity(), "")), new CameraGuardCallback(this, ((Function0)callback)), "upload");
  }
}
