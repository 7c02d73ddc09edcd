/*
 * Gives a view an outline that is a rounded rectangle over its full bounds, using radii[0] for
 * every corner. A null view or outline leaves the call without effect.
 */
package app.feed;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

/**
 * RoundRectOutline 只能一个圆角值
 */
public final class RoundRectOutline extends ViewOutlineProvider {
    public float[] radii;

    public RoundRectOutline(float[] radii) {
        this.radii = radii;
    }

    @Override
    public final void getOutline(View view, Outline outline) {
        if (view == null) {
            return;
        }
        if (outline != null) {
            outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radii[0]);
        }
    }
}
