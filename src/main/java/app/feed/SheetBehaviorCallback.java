package app.feed;

import android.view.View;

import com.ss.android.ugc.aweme.feed.popupwebview.AdPopUpWebBottomSheetBehavior;

/**
 * Passes the ad web sheet behavior's state changes and slides on to the callback set on its
 * layout: expanded, collapsed and hidden settle states each have their own call.
 */
public final class SheetBehaviorCallback {
    public final AdPopUpWebSheetLayout layout;

    public SheetBehaviorCallback(AdPopUpWebBottomSheetBehavior behavior, AdPopUpWebSheetLayout layout) {
        this.layout = layout;
    }

    public void onStateChanged(View view, int state) {
        SheetCallback callback = layout.callback;
        if (callback == null) {
            return;
        }
        if (state == 3) {
            callback.onExpanded();
        } else if (state == 4) {
            callback.onCollapsed();
        } else if (state == 5) {
            callback.onHidden();
        }
    }

    public void onSlide(View view, float slideOffset) {
        SheetCallback callback = layout.callback;
        if (callback != null) {
            callback.onSlide(view, slideOffset);
        }
    }
}
