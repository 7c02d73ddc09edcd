package app.feed;

import android.os.Bundle;
import android.view.View;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

/**
 * Accessibility for a bottom sheet's content: while the sheet is cancelable it is announced as
 * dismissable and offers a dismiss action, which cancels the sheet.
 */
public final class ChildTouchListener extends AccessibilityDelegateCompat {
    public final BottomSheetBase sheet;

    public ChildTouchListener(BottomSheetBase sheet) {
        this.sheet = sheet;
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
        super.onInitializeAccessibilityNodeInfo(host, info);
        if (sheet.cancelable) {
            info.addAction(AccessibilityNodeInfoCompat.ACTION_DISMISS);
            info.setDismissable(true);
        } else {
            info.setDismissable(false);
        }
    }

    @Override
    public boolean performAccessibilityAction(View host, int action, Bundle args) {
        if (action == AccessibilityNodeInfoCompat.ACTION_DISMISS && sheet.cancelable) {
            sheet.cancel();
            return true;
        }
        return super.performAccessibilityAction(host, action, args);
    }
}
