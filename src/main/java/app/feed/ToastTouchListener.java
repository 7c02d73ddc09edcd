/*
 * Routes touches on a ToastView's popup root: gestures that begin inside the center toast stay
 * with the popup, and the rest are shifted to screen coordinates and replayed on the Activity
 * found from the toast's context.
 */
package app.feed;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;

import com.zhiliaoapp.musically.tg.R;

public final class ToastTouchListener implements View.OnTouchListener {
    public ToastView toastView;

    public ToastTouchListener(ToastView view) {
        this.toastView = view;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int rawX = (int) motionEvent.getRawX();
        int rawY = (int) motionEvent.getRawY();
        // Only ACTION_DOWN decides; later moves and the up of the same gesture follow that choice.
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            toastView.touchInside = ((TuxCenterToast) toastView.rootView.findViewById(R.id.ce6)).isTouchInside(rawX, rawY);
        }
        if (toastView.touchInside) {
            return false;
        }
        // Touches outside the toast are forwarded to the activity below in screen coordinates.
        int[] iArr = new int[2];
        toastView.rootView.getLocationOnScreen(iArr);
        motionEvent.offsetLocation(iArr[0], iArr[1]);
        Activity activity = ContextUtils.findActivity(toastView.context);
        if (activity != null) {
            activity.dispatchTouchEvent(motionEvent);
            return true;
        }
        // True is returned even when no Activity is found, so the event is consumed.
        return true;
    }
}
