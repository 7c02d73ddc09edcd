package app.feed;

import android.view.View;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.ViewCompat;

/**
 * Accessibility helpers for views.
 */
public final class AccessibilityActions {
    private AccessibilityActions() {
    }

    /** Sets the state text accessibility services read for the view (for a switch: on, off or loading). */
    public static void updateLabel(View view, CharSequence label) {
        ViewCompat.setStateDescription(view, label);
    }

    /** Marks the view as a title, which accessibility services announce as a heading. */
    public static void configureTitle(View view) {
        ViewCompat.setAccessibilityHeading(view, true);
    }

    /** Sets the delegate that describes the view to accessibility services and handles their actions. */
    public static void setDelegate(View view, AccessibilityDelegateCompat delegate) {
        ViewCompat.setAccessibilityDelegate(view, delegate);
    }
}
