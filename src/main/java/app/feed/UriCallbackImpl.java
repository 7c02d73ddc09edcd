/*
 * Drives the visibility of a long-press panel's footer from the result of a URI load. Success
 * makes the footer visible and calls show, while failure and error both call hide and mark it
 * GONE. Cancel and page events change nothing.
 */
package app.feed;

import android.net.Uri;
import android.view.View;

public final class UriCallbackImpl extends UriCallbackAdapter {

    /**
     * footerView is read on every callback rather than cached, so a footer replaced on the panel
     * is picked up.
     */
    public LongPressPanelDialog holder;

    public UriCallbackImpl(LongPressPanelDialog longPressPanelDialog) {
        this.holder = longPressPanelDialog;
    }

    @Override
    public final void onSuccess(Uri uri) {
        View view = this.holder.footerView;
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
        BaseBuilderView baseBuilderView = this.holder.footerView;
        if (baseBuilderView != null) {
            baseBuilderView.show();
        }
    }

    @Override
    public final void onFailure(Uri uri, View view) {
        // Hide is called before the view is set to GONE, the reverse of the order used on success.
        BaseBuilderView baseBuilderView = this.holder.footerView;
        if (baseBuilderView != null) {
            baseBuilderView.hide();
        }
        View view2 = this.holder.footerView;
        if (view2 != null) {
            view2.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onError(Uri uri, String str) {
        BaseBuilderView baseBuilderView = this.holder.footerView;
        if (baseBuilderView != null) {
            baseBuilderView.hide();
        }
        View view = this.holder.footerView;
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onCancel(Uri uri, View view) {
    }

    @Override
    public final void onEvent(PageContextResultHolder resultHolder3) {
    }
}
