/*
 * Switches a share-tag area between two views, container and fallbackView, based on a direct-share
 * target and a visibility code. updateVisibility hides both views when the target is missing or
 * invalid, or when the code equals View.GONE (8). When the code equals View.VISIBLE (0), it shows
 * one view and hides the other, choosing by platform, and showTagState also schedules work on the
 * handler view. Any other code changes nothing.
 */
package app.feed;

import app.lambda.PairSwitchRunnable;

import android.view.View;

public final class TagVisibilityController {
    public final CustomViewBase container;
    public final ConstraintContainer fallbackView;
    public final RoundedDraweeView handler;

    public TagVisibilityController(CustomViewBase customViewBase, ConstraintContainer constraintContainer, RoundedDraweeView handler) {
        this.container = customViewBase;
        this.fallbackView = constraintContainer;
        this.handler = handler;
    }

    /**
     * Hides view and shows view2, each only when it is not already in that state; a null view is
     * skipped. The runnable is posted to the handler view, so it runs later on that view's thread.
     * The icon is fetched again only when the target has a shareToUid and its icon URL has
     * expired.
     */
    private final void showTagState(View view, View view2, CustomViewBase customViewBase, DirectSharePlatform directSharePlatform) {
        if (!(view == null || view.getVisibility() == View.GONE)) {
            view.setVisibility(View.GONE);
        }
        if (!(view2 == null || view2.getVisibility() == View.VISIBLE)) {
            view2.setVisibility(View.VISIBLE);
        }
        this.handler.post(new PairSwitchRunnable(directSharePlatform, customViewBase, 65));
        String str = directSharePlatform.shareToUid;
        // Refresh the icon when its URL has expired
        if (str != null && AwemeFetcher.isUrlExpired(directSharePlatform.iconUrl)) {
            AwemeFetcher.fetchRequest(str, customViewBase);
        }
    }

    public final void updateVisibility(SharePlatform platform, int i, DirectSharePlatform directSharePlatform) {
        if (directSharePlatform == null || !directSharePlatform.isValid() || i == 8) {
            this.container.setVisibility(View.GONE);
            View view = this.fallbackView;
            if (view != null) {
                view.setVisibility(View.GONE);
                return;
            }
            return;
        }
        if (i == 0) {
            if (platform != null) {
                switch (platform) {
                    case Message:
                        // For the Message platform, the container is hidden and the fallback view
                        // is shown, and the handler view is passed on to the runnable.
                        showTagState(this.container, this.fallbackView, this.handler, directSharePlatform);
                        return;
                }
            }
            // For any other platform, or a null one, the fallback view is hidden and the container
            // is shown and passed to the runnable.
            showTagState(this.fallbackView, this.container, this.container, directSharePlatform);
        }
    }
}
