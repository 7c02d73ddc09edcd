/*
 * Bottom-anchored notice built on a bottom sheet: it inflates its layout, binds the bundle to the
 * center toast, and leaves by two routes. hide animates the toast out and removes it 500 ms later,
 * while a swipe to hidden removes it at once; both end in dismissNow, which acts once and reports
 * dismissReason to onDismiss.
 */
package app.feed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.zhiliaoapp.musically.tg.R;

import java.util.HashMap;

import kotlin.jvm.functions.Function1;

public final class FloatingNoticeView extends BottomSheetContainer {

    public BottomSheetBehavior<LinearLayout> behavior;
    public HashMap viewCache;
    /**
     * Set by whatever starts the dismissal (0 timer, 1 swipe, 2 toast callback, 3 builder) before
     * dismissNow reads it.
     */
    public int dismissReason;
    public boolean touchInside;
    public ViewGroup container;
    public final FloatingNoticeBundle bundle;
    /**
     * Once true it stays true, turning later hide and dismissNow calls into no-ops.
     */
    public boolean dismissed;
    public Integer lastHeight;

    public FloatingNoticeView(ViewGroup viewGroup, FloatingNoticeBundle tuxFloatingNoticeBundle, Context context) {
        super(context, null, 0);
        this.container = viewGroup;
        this.bundle = tuxFloatingNoticeBundle;
        this.touchInside = true;
        LayoutInflater.from(getContext()).inflate(R.layout.u0, this);
        // FloatingNoticeBuilder connects this id when the parent is a ConstraintContainer.
        setId(R.id.cwo);
        ((TuxCenterToast) getCenterToast()).setDismiss(new NoticeDismissCallback(this));
        ((TuxCenterToast) getCenterToast()).bind(tuxFloatingNoticeBundle);
        BottomSheetBehavior<LinearLayout> behavior = BottomSheetBehavior.from((LinearLayout) getCenterToast());
        this.behavior = behavior;
        behavior.setBottomSheetCallback(new NoticeSwipeCallback(this));
        // Keeps the sheet's peek height equal to this view's height as it changes.
        getViewTreeObserver().addOnGlobalLayoutListener(new NoticeLayoutListener(this));
    }

    public final void hide() {
        if (this.dismissed) {
            return;
        }
        ((TuxCenterToast) getCenterToast()).animateShow(false);
        // hide does not set dismissed, so repeated calls each post a removal; only the first
        // dismissNow acts.
        new Handler(Looper.getMainLooper()).postDelayed(new NoticeRemoveRunnable(this), 500L);
    }

    public final void dismissNow() {
        if (this.dismissed) {
            return;
        }
        try {
            // Set before removal so a posted removal and a swipe cannot both report.
            this.dismissed = true;
            this.container.removeView(this);
            Function1 function1 = this.bundle.onDismiss;
            if (function1 != null) {
                function1.invoke(this.dismissReason);
            }
        } catch (Exception e) {
        }
    }

    public final void dismiss(int i) {
        this.dismissReason = i;
        hide();
    }

    public final View getCenterToast() {
        // Caches the lookup lazily; a null result is stored but searched again on the next call.
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(R.id.ce6));
        if (view != null) {
            return view;
        }
        View findViewById = findViewById(R.id.ce6);
        this.viewCache.put(Integer.valueOf(R.id.ce6), findViewById);
        return findViewById;
    }

    @Override // android.view.ViewGroup
    public final boolean dispatchTouchEvent(MotionEvent motionEvent) {
        if (motionEvent != null) {
            int rawX = (int) motionEvent.getRawX();
            int rawY = (int) motionEvent.getRawY();
            // Decide on touch down whether this gesture belongs to the toast.
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                this.touchInside = ((TuxCenterToast) getCenterToast()).isTouchInside(rawX, rawY);
            }
        }
        // Returning false for gestures that began outside lets the container offer them to the
        // views behind.
        return this.touchInside ? super.dispatchTouchEvent(motionEvent) : false;
    }
}
