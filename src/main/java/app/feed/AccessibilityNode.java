package app.feed;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

/** The accessibility description of a cell, as the cell fills it in. */
public class AccessibilityNode {
    public final AccessibilityNodeInfoCompat info;

    public AccessibilityNode(AccessibilityNodeInfoCompat info) {
        this.info = info;
    }

    /** The kind of widget the cell is announced as, e.g. "android.widget.Button". */
    public void setClassName(String className) {
        info.setClassName(className);
    }

    public void markCheckable() {
        info.setCheckable(true);
    }

    public void setChecked(boolean checked) {
        info.setChecked(checked);
    }
}
