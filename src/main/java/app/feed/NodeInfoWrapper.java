package app.feed;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

/** The node info an accessibility setter may change while a view describes itself. */
public final class NodeInfoWrapper {
    public final AccessibilityNodeInfoCompat info;

    public NodeInfoWrapper(AccessibilityNodeInfoCompat info) {
        this.info = info;
    }

    public final void setVisible(boolean visible) {
        info.setVisibleToUser(visible);
    }
}
