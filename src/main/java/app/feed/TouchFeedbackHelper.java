/*
 * Attaches press feedback to views: alpha dimming through PressAlphaTouchListener, optionally
 * mirrored onto a linked view, or a colored highlight.
 */
package app.feed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.RippleDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.view.View;

import com.zhiliaoapp.musically.tg.R;

public final class TouchFeedbackHelper {
    public static void setTouchFeedback(View view) {
        // Replaces any touch listener already set on the view.
        view.setOnTouchListener(new PressAlphaTouchListener());
    }

    public static void setTouchFeedbackLinked(View view, View linkedView) {
        view.setOnTouchListener(new PressAlphaTouchListener(linkedView));
    }

    public static void setRippleBackground(View view) {
        Context context = view.getContext();
        // From API 23 a ripple in color n3 goes into the foreground, leaving the background as it
        // was. Below that, a state list showing n3 replaces the background.
        if (Build.VERSION.SDK_INT >= 23) {
            ColorStateList valueOf = ColorStateList.valueOf(context.getResources().getColor(R.color.n3));
            view.setForeground(new RippleDrawable(valueOf, null, null));
            return;
        }
        StateListDrawable stateListDrawable = new StateListDrawable();
        ColorDrawable colorDrawable = new ColorDrawable(context.getResources().getColor(R.color.n3));
        stateListDrawable.addState(new int[]{16842919}, colorDrawable);
        view.setBackground(stateListDrawable);
    }
}
