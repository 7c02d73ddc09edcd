package lambda;

import app.feed.HybridContainerView;
import app.feed.JsCallView;

/**
 * Reload work on a captured object, chosen by index. 337 reloads a HybridContainerView's web view,
 * unless the container has been released or has no web view.
 */
public final class ReloadRunnable implements Runnable {
    public final Object target;
    public final int index;

    public ReloadRunnable(Object target, int index) {
        this.target = target;
        this.index = index;
    }

    @Override
    public void run() {
        if (index == 337) {
            HybridContainerView container = (HybridContainerView) target;
            JsCallView webView = container.webView;
            if (!container.isReleased() && webView != null) {
                webView.reload();
            }
        }
    }
}
