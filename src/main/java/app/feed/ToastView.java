package app.feed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.zhiliaoapp.musically.tg.R;

/**
 * The center toast shown in its own popup window, above the container. Swipe, timer and explicit
 * dismissal all end in dismissNow(); the popup's dismiss listener then reports dismissReason to
 * bundle.onDismiss.
 */
public final class ToastView {
    public final Context context;
    public final ViewGroup container;
    public final FloatingNoticeBundle bundle;
    public final View rootView;
    public final PopupWindow popupWindow;
    public BottomSheetBehavior<LinearLayout> behavior;
    public int dismissReason;
    public boolean touchInside = true;
    public boolean dismissed;
    public Integer lastHeight;

    public ToastView(ViewGroup container, FloatingNoticeBundle bundle, Context context) {
        this.context = context;
        this.container = container;
        this.bundle = bundle;
        this.rootView = LayoutInflater.from(context).inflate(R.layout.u0, null);
        TuxCenterToast centerToast = (TuxCenterToast) rootView.findViewById(R.id.ce6);
        centerToast.setDismiss(new ToastDismissCallback(this));
        centerToast.bind(bundle);
        this.behavior = BottomSheetBehavior.from((LinearLayout) centerToast);
        this.behavior.setBottomSheetCallback(new ToastSwipeCallback(this));
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ToastLayoutListener(this));
        this.popupWindow = new PopupWindow(rootView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setOnDismissListener(new ToastDismissListener(this));
        popupWindow.setTouchInterceptor(new ToastTouchListener(this));
    }

    /** The reason is stored before hiding so onDismiss receives it when the popup closes. */
    public void dismiss(int reason) {
        this.dismissReason = reason;
        dismiss();
    }

    /** Does nothing after dismissNow(); otherwise plays the hide animation and closes 500 ms later. */
    public void dismiss() {
        if (dismissed) {
            return;
        }
        ((TuxCenterToast) rootView.findViewById(R.id.ce6)).animateShow(false);
        new Handler(Looper.getMainLooper()).postDelayed(new ToastRemoveRunnable(this), 500L);
    }

    public void dismissNow() {
        dismissed = true;
        popupWindow.dismiss();
    }
}
