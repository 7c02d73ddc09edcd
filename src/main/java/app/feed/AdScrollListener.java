/*
 * Keeps the sheet's static drag flag and the top bar in step with the web content's scroll. Each
 * size change reads the WebView's scrollY to allow sheet dragging only at the top, then moves the
 * bar. A rise in value slides the bar up by 52dp, and anything else slides it back. The shown and
 * animating flags on MarginHost stop a new animation from starting while one runs or when the bar
 * is already in place.
 */
package app.feed;

import android.animation.Animator;
import android.view.View;

import com.zhiliaoapp.musically.tg.R;

// 根据 WebView 滚动位置更新面板拖动标志，并按滚动方向显示或隐藏顶部栏。
public final class AdScrollListener implements SizeCallback {
    public AdPanelHolder host;

    public AdScrollListener(AdPanelHolder holder) {
        this.host = holder;
    }

    @Override
    public final void onSizeChanged(int value, int oldValue) {
        // With no WebView nothing is updated, so sheetEnabled keeps its previous value.
        View webView = ((LynxSparkView)this.host.panel.findView(R.id.ch5)).getWebView();
        if (webView != null) {
            boolean atTop = true;
            if (webView.getScrollY() > 0) {
                atTop = false;
            }

            // A scrollY of 0 or less allows dragging; any positive scroll blocks it.
            AdPopUpWebSheetLayout.sheetEnabled = atTop;
            MarginHost marginHost = (MarginHost)this.host.panel.findView(R.id.ch1);
            if (marginHost.getVisibility() != View.GONE) {
                // For example, a value of 120 with an oldValue of 80 hides the bar, while equal
                // values fall through to the show branch.
                if (value - oldValue > 0) {
                    if (!marginHost.shown) {
                        return;
                    }

                    Animator animator = marginHost.animator;
                    if (animator != null && animator.isRunning()) {
                        return;
                    }

                    if (marginHost.animating) {
                        return;
                    }

                    // The flags are flipped before the animation starts, so a call that arrives at
                    // once sees the new target and the busy flag.
                    marginHost.shown = false;
                    marginHost.animating = true;
                    marginHost.animateOffset(0, RoundedDpUtils.dpToPx(-52.0));
                } else {
                    if (marginHost.shown) {
                        return;
                    }

                    Animator animator = marginHost.animator;
                    if (animator != null && animator.isRunning()) {
                        return;
                    }

                    if (marginHost.animating) {
                        return;
                    }

                    marginHost.shown = true;
                    marginHost.animating = true;
                    marginHost.animateOffset(RoundedDpUtils.dpToPx(-52.0), 0);
                }
            }

        }
    }
}
