/*
 * Handle a builder returns for a created tooltip popup, used to show, dismiss and register
 * callbacks on it.
 */
package app.feed;

import android.view.View;

public interface TooltipPopupHandle {
    void addAction(boolean z, View.OnClickListener onClickListener);

    void dismiss();

    boolean isShowing();

    void setCancelable(boolean z);

    void setOnDismissListener2(OnDismissCallback onDismissCallback);

    void setOnShowListener(OnShowCallback onShowCallback);

    void show();
}
