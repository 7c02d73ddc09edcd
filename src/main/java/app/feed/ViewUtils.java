package app.feed;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

public final class ViewUtils {
    /**
     * True only for a non-null, VISIBLE view that has some part showing on screen.
     */
    public static boolean isVisible(View view) {
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return false;
        }
        return view.getGlobalVisibleRect(new Rect());
    }

    /**
     * Gives the button its icon (null: none), after its size and variant are set.
     * Written with little to go on: the one caller passes null.
     */
    public static void updateButtonStyle(ActionButton button, Drawable icon) {
        button.setImageDrawable(icon);
    }

    /** Shows the view (VISIBLE); a null view is left alone. */
    public static void makeVisible(View view) {
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
    }
}
