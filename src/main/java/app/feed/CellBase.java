/*
 * Base for row cells. Subclasses supply the view and their factory, and override the no-op hooks
 * for label, accessibility, loading, enabled state, typography and icon width.
 */
package app.feed;

import android.view.View;

public abstract class CellBase {
    public CharSequence getLabel() {
        return null;
    }

    public void initAccessibility(AccessibilityNode accessibilityNode) {
    }

    public boolean isInteractive() {
        return true;
    }

    public void refresh() {
    }

    public void setEnabledState(boolean enabled) {
    }

    public void setLoading(boolean loading) {
    }

    public void updateTypography() {
    }

    public abstract View getView();

    public abstract CellFactory getFactory();

    public int getIconWidth() {
        return 0;
    }
}
