/*
 * Shared click listener that removes the clicked view from its parent. If the parent is not a
 * ViewGroup, or there is no parent, the view stays where it is. The single INSTANCE can serve any
 * number of views.
 */
package app.feed;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

public final class RemoveViewOnClickListener implements View.OnClickListener {
    public static final RemoveViewOnClickListener INSTANCE = new RemoveViewOnClickListener();

    @Override
    public final void onClick(View v) {
        ViewParent parent = v.getParent();
        if (!(parent instanceof ViewGroup)) parent = null;
        ViewGroup vg = (ViewGroup) parent;
        if (vg != null) {
            vg.removeView(v);
        }
    }

}
