package app.feed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

/** Helpers for activities and the views in them. */
public final class ActivityUtils {
    private ActivityUtils() {
    }

    /** The activity behind a context, unwrapping context wrappers; null when there is none. */
    public static Activity getActivity(Context context) {
        Context c = context;
        while (c instanceof ContextWrapper) {
            if (c instanceof Activity) {
                return (Activity) c;
            }
            c = ((ContextWrapper) c).getBaseContext();
        }
        return null;
    }

    public static Activity findActivity(Context context) {
        return getActivity(context);
    }

    /** Whether the view belongs to a live activity. */
    public static boolean isViewInActivity(View view) {
        if (view == null) {
            return false;
        }
        Activity activity = getActivity(view.getContext());
        return activity != null && !activity.isFinishing();
    }

    /** The height of the status bar in pixels; 0 when the system does not say. */
    public static int getStatusBarHeight(Context context) {
        if (context == null) {
            return 0;
        }
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /** Focuses the field and opens the keyboard for it. */
    public static void focusInput(Context context, EditText editText) {
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public static void setViewVisibility(View view, int visibility) {
        if (view != null && view.getVisibility() != visibility) {
            view.setVisibility(visibility);
        }
    }

    public static void setText(TextView view, CharSequence text) {
        if (view != null) {
            view.setText(text);
        }
    }

    public static boolean isLaidOut(View view) {
        return view != null && view.isLaidOut();
    }

    /**
     * Attaches a bottom input panel to the activity's window: the window resizes for the soft
     * keyboard, so the panel (whose own padding the caller has just reset to 0) stays right above
     * the keyboard instead of being covered by it.
     */
    public static void attach(Activity activity, View panel) {
        if (activity == null || panel == null) {
            return;
        }
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }
}
