package app.feed;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ToastCloseClickListener implements View.OnClickListener {
    public TuxCenterToast action;

    public ToastCloseClickListener(TuxCenterToast action) {
        this.action = action;
    }

    @Override
    public final void onClick(View v) {
        // The close icon is the notice's cancel: its cancel listener, if any, is told first.
        FloatingNoticeBundle bundle = this.action.bundle;
        if (bundle != null && bundle.cancelListener != null) {
            bundle.cancelListener.onClick(v);
        }
        // The callback is read on every click. When it is null, the click does nothing.
        Function0<Unit> function0 = this.action.onDismiss;
        if (function0 != null) {
            function0.invoke();
        }
    }
}
