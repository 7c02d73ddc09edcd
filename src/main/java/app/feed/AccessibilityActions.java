package app.feed;

import android.content.Context;
import android.view.View;
import android.view.ViewParent;
import android.view.accessibility.AccessibilityManager;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat.AccessibilityActionCompat;

import com.zhiliaoapp.musically.tg.R;

import java.util.ArrayList;
import java.util.List;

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

    /** Gives the view a delegate if it has none: the delegate is what adds the view's action list to its node. */
    public static void ensureDelegate(View view) {
        if (ViewCompat.getAccessibilityDelegate(view) == null) {
            ViewCompat.setAccessibilityDelegate(view, new AccessibilityDelegateCompat());
        }
    }

    /** The view's own accessibility actions, kept in its tag and created empty on first use. */
    @SuppressWarnings("unchecked")
    public static List<AccessibilityActionCompat> getActionList(View view) {
        List<AccessibilityActionCompat> actions = (List<AccessibilityActionCompat>) view.getTag(R.id.tag_accessibility_actions);
        if (actions == null) {
            actions = new ArrayList<>();
            view.setTag(R.id.tag_accessibility_actions, actions);
        }
        return actions;
    }

    /** Tells accessibility services, when any is on, that the view's state changed (changeType as AccessibilityEvent's content change types). */
    public static void notifyStateChanged(View view, int changeType) {
        AccessibilityManager manager = (AccessibilityManager) view.getContext().getSystemService(Context.ACCESSIBILITY_SERVICE);
        ViewParent parent = view.getParent();
        if (manager != null && manager.isEnabled() && parent != null) {
            parent.notifySubtreeAccessibilityStateChanged(view, view, changeType);
        }
    }
}
