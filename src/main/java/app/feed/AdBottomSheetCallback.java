/*
 * Reacts to the sheet's expand, slide, collapse, hide, destroy and freeze events for an
 * AdWebPanelView, keeping the visibility and alpha of its child views, its reload flag and its
 * analytics in step. The state field holds the last transition: onExpanded stores 3, onCollapsed
 * 4, onHidden 5 and onStateFrozen 6, with 0 before any of them. Each of the first three skips its
 * main work when the state already matches. Expanding pairs with panelCallback.onPaused and hiding
 * with onResumed. In sheet style, collapse and hide reset the web content and set needsReload, so
 * the next expand reloads the source URL.
 */
package app.feed;

import android.content.Context;
import android.view.View;

import com.ss.android.ugc.aweme.bullet.business.AdWebStatBusiness;
import com.zhiliaoapp.musically.tg.R;

// 广告详情页底部面板（可滑动展开）的状态回调实现。
// 处理折叠、展开、滑动偏移和隐藏事件，更新 UI 和触发埋点。

public final class AdBottomSheetCallback implements SheetCallback {
    public int state;
    public AdWebPanelView host;
    public Context context;

    public AdBottomSheetCallback(AdWebPanelView host, Context context) {
        this.host = host;
        this.context = context;
    }

    @Override
    public final void onExpanded() {
        // Only sheet style pins the peek height at 64dp. onCollapsed later compares against this
        // same int value to decide whether to dismiss.
        if (host.isSheetStyle()) {
            ((AdPopUpWebSheetLayout) host.findView(R.id.cgw)).behavior.setPeekHeight((int) DensityUtils.dpToPx(context, 64.0F));
            // needsReload is set by onCollapsed and onHidden in sheet style. Reopening after
            // either of them therefore reloads the page once and reports the expand to the stat
            // business, if one is registered.
            if (host.needsReload) {
                BulletContext bulletContext = ((LynxSparkView) host.findView(R.id.ch5)).getSparkTracker();
                if (bulletContext != null) {
                    AdWebStatBusiness business = bulletContext.getBusiness(AdWebStatBusiness.class);
                    if (business != null) {
                        business.onExpand();
                    }
                }
                AdWebPanelView panel = host;
                AdWebParams params = panel.webParams;
                // A missing webParams passes null as the URL.
                panel.loadUrl(params != null ? params.source : null);
                host.needsReload = false;
            }
        }
        // The state guard makes a repeated expand skip the pause callback. The sheet-style reload
        // above still runs first.
        int previousState = state;
        if (previousState == 3) {
            return;
        }
        state = 3;
        AdWebPanelCallback callback = host.panelCallback;
        if (callback != null) {
            // The callback receives the state from before expanding, for example 4 after a
            // collapse or 0 on the first expand.
            callback.onPaused(previousState);
        }
        host.findView(R.id.ch0).setVisibility(View.VISIBLE);
    }

    @Override
    public final void onSlide(View view, float slideOffset) {
        if (host.isSheetStyle()) {
            // distance is how far, in pixels, the sheet's top sits above the
            // PreviewHeightCalculator value. A larger distance means the sheet is pulled further
            // open.
            float distance = PreviewHeightCalculator.calculate(context) - view.getTop();
            if (distance > DensityUtils.dpToPx(context, 400.0F)) {
                host.findView(R.id.bzd).setVisibility(View.GONE);
            } else {
                host.findView(R.id.bzd).setVisibility(View.VISIBLE);
            }
            if (distance > DensityUtils.dpToPx(context, 400.0F)) {
                host.findView(R.id.bzd).setAlpha(0.0F);
                host.findView(R.id.cgz).setAlpha(1.0F);
            } else if (distance >= DensityUtils.dpToPx(context, 300.0F) && distance <= DensityUtils.dpToPx(context, 400.0F)) {
                host.findView(R.id.bzd).setAlpha(0.0F);
                host.findView(R.id.cgz).setAlpha((1.0F - (DensityUtils.dpToPx(context, 400.0F) - distance) / DensityUtils.dpToPx(context, 100.0F)) * 0.9F + 0.1F);
            } else if (distance >= DensityUtils.dpToPx(context, 200.0F) && distance < DensityUtils.dpToPx(context, 300.0F)) {
                host.findView(R.id.cgz).setAlpha(0.0F);
                host.findView(R.id.bzd).setAlpha((DensityUtils.dpToPx(context, 300.0F) - distance) / DensityUtils.dpToPx(context, 100.0F));
            } else {
                host.findView(R.id.cgz).setAlpha(0.0F);
                host.findView(R.id.bzd).setAlpha(1.0F);
            }
            host.findView(R.id.ch0).setVisibility(View.VISIBLE);
            // ch0 alpha falls as the top moves down. A top of 0 gives 1, and a top equal to the
            // preview height minus 64dp gives 0.
            host.findView(R.id.ch0).setAlpha(1.0F - view.getTop() / (PreviewHeightCalculator.calculate(context) - DensityUtils.dpToPx(context, 64.0F)));
            return;
        }
        // The non-sheet style never shows bzd, and ch0 follows slideOffset instead of distance.
        host.findView(R.id.bzd).setVisibility(View.GONE);
        if (Float.isNaN(slideOffset)) {
            host.findView(R.id.ch0).setAlpha(1.0F);
            return;
        }
        // Only negative offsets change the alpha, for example -0.3 gives 0.7. Non-negative offsets
        // leave it as it was.
        if (slideOffset < 0.0F) {
            float abs = Math.abs(slideOffset);
            host.findView(R.id.ch0).setAlpha(1.0F - abs);
        }
    }

    @Override
    public final void onCollapsed() {
        if (host.isSheetStyle()) {
            // A hide (state 5) has already called resetWebState, so collapsing from it skips a
            // second reset.
            if (state != 5) {
                host.resetWebState();
            }
            host.needsReload = true;
        }
        int previousState = state;
        // When already collapsed, sheet style reports onDismissed with true and nothing else
        // changes.
        if (previousState == 4) {
            if (host.isSheetStyle()) {
                AdWebPanelCallback callback = host.panelCallback;
                if (callback != null) {
                    callback.onDismissed(previousState, Boolean.valueOf(true));
                }
            }
            return;
        }
        state = 4;
        // Dismissal and hiding of ch0 happen only in sheet style and only while the peek height is
        // still the 64dp set by onExpanded.
        if (host.isSheetStyle() && ((AdPopUpWebSheetLayout) host.findView(R.id.cgw)).behavior.getPeekHeight() == (int) DensityUtils.dpToPx(context, 64.0F)) {
            host.findView(R.id.ch0).setVisibility(View.GONE);
            host.findView(R.id.ch0).setOnClickListener(null);
            host.findView(R.id.ch0).setClickable(false);
            AdWebPanelCallback callback = host.panelCallback;
            if (callback != null) {
                callback.onDismissed(previousState, Boolean.valueOf(false));
            }
        }
    }

    @Override
    public final void onDestroyed() {
        // sheetEnabled is the static flag that AdScrollListener and ScrollPositionListener set
        // from the scroll position. Release happens only while it is true.
        if (AdPopUpWebSheetLayout.sheetEnabled) {
            AdSheetHelper.release(context);
        }
    }

    @Override
    public final void onHidden() {
        int previousState = state;
        if (previousState == 5) {
            return;
        }
        state = 5;
        if (host.getLoadInfo().startEvent != null) {
            System.currentTimeMillis();
        }
        AbstractActivityListener activityListener = host.activityListener;
        if (activityListener != null) {
            activityListener.setCallbackEnabled(false);
        }
        host.findView(R.id.ch0).setVisibility(View.GONE);
        View view = host.findView(R.id.ch0);
        BridgeContext nullBridge = null;
        view.setOnClickListener(null);
        host.findView(R.id.ch0).setClickable(false);
        // The collapse is reported only when the previous state is neither 4 nor 0, so not right
        // after a collapse and not before any transition.
        if (previousState != 4 && previousState != 0) {
            BulletContext bulletContext = ((LynxSparkView) host.findView(R.id.ch5)).getSparkTracker();
            if (bulletContext != null) {
                AdWebStatBusiness business = bulletContext.getBusiness(AdWebStatBusiness.class);
                if (business != null) {
                    business.onCollapse(false);
                }
            }
        }
        AdWebPanelCallback callback = host.panelCallback;
        if (callback != null) {
            // For AdPopupEventCallback, this resumes the video and logs the stay time and the
            // close.
            callback.onResumed(previousState);
        }
        host.showing = false;
        host.getLoadInfo();
        SparkFragmentLayout fragmentLayout = (SparkFragmentLayout) host.findView(R.id.ch5);
        SearchBarController searchBar = fragmentLayout.sparkHelper;
        if (searchBar != null) {
            BridgeContext bridgeContext = searchBar.bridgeContext;
            if (bridgeContext != null) {
                HybridContainer hybridContainer = bridgeContext.container;
                if (hybridContainer != null) {
                    hybridContainer.onAppear();
                }
            }
        }
        SearchBarController searchBar1 = fragmentLayout.sparkHelper;
        BridgeContext bridgeContext;
        if (searchBar1 != null) {
            bridgeContext = searchBar1.bridgeContext;
        } else {
            bridgeContext = null;
        }
        // Only a bridge context that is a LynxSparkContainer gets its client hidden. Any other
        // type is skipped.
        LynxSparkContainer lynxContainer = (LynxSparkContainer) (bridgeContext instanceof LynxSparkContainer ? bridgeContext : nullBridge);
        if (lynxContainer != null) {
            HybridContainerView hybridView = lynxContainer.getSparkClient();
            if (hybridView != null) {
                hybridView.onHide();
            }
        }
        // Resetting here and setting needsReload makes the next onExpanded reload the page.
        host.resetWebState();
        host.needsReload = true;
    }

    @Override
    public final void onStateFrozen() {
        // 6 matches none of the guards, so the next expand, collapse or hide runs its full path.
        state = 6;
    }
}
