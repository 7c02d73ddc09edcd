package app.feed;

import android.view.View;
import android.view.ViewParent;

/**
 * The onOverScrolled node AdOverScrollBehavior binds into an ad page's web view. The call goes
 * on down the chain; when the page is clamped vertically (scrolled to its top or bottom), the
 * web view's parent may intercept the touch again, so the container around the ad page (sheet,
 * pager) takes over the gesture the page can no longer scroll.
 */
public final class AdOverScrollNode extends WebViewChainNode {
    public AdOverScrollNode(AdOverScrollBehavior behavior) {
    }

    @Override
    public void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
        if (clampedY) {
            Object target = getTarget();
            if (target instanceof View) {
                ViewParent parent = ((View) target).getParent();
                if (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(false);
                }
            }
        }
    }
}
