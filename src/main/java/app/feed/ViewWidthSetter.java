/*
 * Sets a view's layout width in pixels, truncating the float to an int, and requests a new layout
 * so the change takes effect.
 */
package app.feed;

import android.view.View;

public final class ViewWidthSetter {
    public final View view;

    public ViewWidthSetter(View view) {
        this.view = view;
    }

    public final void setWidth(float f) {
        this.view.getLayoutParams().width = (int) f;
        this.view.requestLayout();
    }
}
