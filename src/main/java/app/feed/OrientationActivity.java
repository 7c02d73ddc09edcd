/*
 * Sets up a black, edge-to-edge window and applies a screen plan from NavBarAwareScreenAdapter to
 * subclasses through the abstract applyLayout, setFullscreenMode and setNavVisible. On its first
 * run only, onStart clears a window flag, makes the status bar transparent or translucent, colours
 * the navigation bar and decor, reports a size to onLayoutSizeChanged and stores the content view.
 * On its first run only, onResume measures with PreviewHeightCalculator, recomputes the saved plan
 * when that value differs, applies it, and adds or removes the layout listener on the content
 * view. onDestroy detaches that listener.
 */
package app.feed;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.ss.android.ugc.aweme.creativetool.common.layout.LayoutChangeListener;

public abstract class OrientationActivity extends BaseActivity {
    public boolean isFirstStart;
    public int orientation;
    public boolean isResumePending;
    public boolean isFirstResume;
    public View contentView;
    public View.OnLayoutChangeListener layoutChangeListener;

    /**
     * applyLayout always runs first. Plans come in pairs: 1 and 4 are fullscreen with the nav
     * visible, 2 and 5 are not fullscreen with the nav visible, 3 and 6 are fullscreen with the
     * nav hidden, and any other value, including 0, turns both off.
     */
    public static void applyOrientation(OrientationActivity $receiver) {
        $receiver.applyLayout();
        switch (NavBarAwareScreenAdapter.INSTANCE.getAdaptPlan()) {
            case 1:
            case 4:
                $receiver.setFullscreenMode(true);
                $receiver.setNavVisible(true);
                return;
            case 2:
            case 5:
                $receiver.setFullscreenMode(false);
                $receiver.setNavVisible(true);
                return;
            case 3:
            case 6:
                $receiver.setFullscreenMode(true);
                $receiver.setNavVisible(false);
                return;
            default:
                $receiver.setFullscreenMode(false);
                $receiver.setNavVisible(false);
                return;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.isFirstResume = true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // contentView is still null if onStart never reached its first-run block; in that case
        // nothing was added, so nothing is removed.
        View view = this.contentView;
        if (view != null) {
            view.removeOnLayoutChangeListener(this.layoutChangeListener);
            this.layoutChangeListener = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (this.isResumePending) {
            this.isResumePending = false;
            // Stores PreviewHeightCalculator.computeHeight's result, not an orientation constant,
            // and compares it with the adapter's nav bar height.
            this.orientation = PreviewHeightCalculator.computeHeight(this);
            if (this.orientation != NavBarAwareScreenAdapter.INSTANCE.getNaviBarHeight()) {
                // The plan is recomputed only when the value read differs from what NavBarAwareScreenAdapter
                // reports.
                NavBarAwareScreenAdapter.INSTANCE.computeAndSavePlan(this.orientation);
            }
            OrientationActivity.applyOrientation(this);
            if (this.isFirstResume) {
                // contentView comes from onStart, which the platform runs before onResume, so it
                // is set by this point.
                View view = this.contentView;
                view.addOnLayoutChangeListener(this.layoutChangeListener);
            } else {
                View view = this.contentView;
                view.removeOnLayoutChangeListener(this.layoutChangeListener);
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (this.isFirstStart) {
            this.isFirstStart = false;
            getWindow().clearFlags(1024);
            if (StatusBarSupport.isTransparentSupported()) {
                StatusBarUtils.setTransparent(this);
            } else {
                StatusBarUtils.setTranslucent(this);
            }
            getWindow().setNavigationBarColor(-16777216);
            getWindow().getDecorView().setBackgroundColor(Color.BLACK);
            // Passes the preview width and the default nav bar height; the base
            // onLayoutSizeChanged ignores them, so only subclasses that override it react.
            this.onLayoutSizeChanged(PreviewHeightCalculator.getPreviewWidth(), NavBarAwareScreenAdapter.getDefaultNavBarHeight());
            this.contentView = findViewById(android.R.id.content);
        }
    }

    public void onLayoutSizeChanged(int n, int n2) {
    }

    public abstract void setFullscreenMode(boolean z);

    public abstract void setNavVisible(boolean z);

    public abstract void applyLayout();

    /**
     * All three flags start true so the first onStart and onResume do their one-time setup. The
     * listener is created once here so that the add and remove calls work on the same instance.
     */
    public OrientationActivity() {
        super();
        this.isFirstStart = true;
        this.isResumePending = true;
        this.isFirstResume = true;
        this.layoutChangeListener = new LayoutChangeListener(this);
    }
}
