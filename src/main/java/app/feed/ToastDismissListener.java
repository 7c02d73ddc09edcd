/*
 * Reports a closed popup to the bundle's onDismiss callback, passing the ToastView's dismissReason
 * at that moment; nothing is called when onDismiss is null.
 */
package app.feed;

import android.widget.PopupWindow;

import kotlin.jvm.functions.Function1;

public final class ToastDismissListener implements PopupWindow.OnDismissListener {
    public ToastView toastView;

    public ToastDismissListener(ToastView view) {
        this.toastView = view;
    }

    @Override
    public final void onDismiss() {
        Function1 function1 = toastView.bundle.onDismiss;
        if (function1 != null) {
            function1.invoke(toastView.dismissReason);
        }
    }
}
