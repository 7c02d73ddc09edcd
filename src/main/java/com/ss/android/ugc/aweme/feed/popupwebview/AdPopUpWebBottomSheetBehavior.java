package com.ss.android.ugc.aweme.feed.popupwebview;

import android.view.View;
import android.webkit.WebView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import java.lang.ref.WeakReference;

import app.feed.SheetBehaviorCallback;

/**
 * The ad web sheet's own bottom-sheet behavior. States use the material BottomSheetBehavior
 * numbers (1 dragging, 2 settling, 3 expanded, 4 collapsed, 5 hidden, 6 half expanded): the sheet's
 * top sits at the parent's top when expanded, at half the parent's height when half expanded,
 * peekHeight above the bottom when collapsed and below the bottom when hidden.
 */
public class AdPopUpWebBottomSheetBehavior<V extends View> extends CoordinatorLayout.Behavior<V> {

    public int state = 4;

    public boolean hideable;

    public int peekHeight;

    public SheetBehaviorCallback callback;

    public WebView webView;

    public WeakReference<V> viewRef;

    public int parentHeight;

    public final void setWebView(WebView webView) {
        this.webView = webView;
    }

    public final int getPeekHeight() {
        return peekHeight;
    }

    public final void setPeekHeight(int peekHeight) {
        this.peekHeight = peekHeight;
        if (state == 4) {
            settle();
        }
    }

    public final void setState(int newState) {
        if (newState == state) {
            return;
        }
        // Hidden is only reachable when the sheet may hide.
        if (newState == 5 && !hideable) {
            return;
        }
        state = newState;
        settle();
        V view = viewRef == null ? null : viewRef.get();
        if (callback != null && view != null) {
            callback.onStateChanged(view, newState);
        }
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, V child, int layoutDirection) {
        parent.onLayoutChild(child, layoutDirection);
        parentHeight = parent.getHeight();
        viewRef = new WeakReference<>(child);
        settle();
        return true;
    }

    private void settle() {
        V view = viewRef == null ? null : viewRef.get();
        if (view == null) {
            return;
        }
        int top = targetTop();
        ViewCompat.offsetTopAndBottom(view, top - view.getTop());
        if (callback != null && parentHeight > 0) {
            int collapsedTop = parentHeight - peekHeight;
            float offset = top > collapsedTop
                    ? (float) (collapsedTop - top) / Math.max(1, peekHeight)
                    : (float) (collapsedTop - top) / Math.max(1, collapsedTop);
            callback.onSlide(view, offset);
        }
    }

    private int targetTop() {
        switch (state) {
            case 3:
                return 0;
            case 6:
                return parentHeight / 2;
            case 5:
                return parentHeight;
            default:
                return parentHeight - peekHeight;
        }
    }
}
