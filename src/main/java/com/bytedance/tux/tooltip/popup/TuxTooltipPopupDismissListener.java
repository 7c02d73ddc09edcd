/*
 * Forwards a PopupWindow dismiss to the onDismissListener in the tooltip window's config. The
 * listener is read at dismiss time, so one set after construction is still called.
 */
package com.bytedance.tux.tooltip.popup;

import app.feed.OnDismissCallback;

import android.widget.PopupWindow;

/**
 * 实现 PopupWindow 关闭时接口调用.
 */
public final class TuxTooltipPopupDismissListener implements PopupWindow.OnDismissListener {

    public TuxTooltipPopupWindow window;

    public TuxTooltipPopupDismissListener(TuxTooltipPopupWindow tuxTooltipPopupWindow){
        this.window = tuxTooltipPopupWindow;
    }

    @Override
    public final void onDismiss() {
        OnDismissCallback dismissListener = window.config.onDismissListener;
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }

    }
}
