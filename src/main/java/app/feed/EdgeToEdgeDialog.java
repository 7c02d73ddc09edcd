/*
 * Bottom sheet dialog that lays its window out edge to edge and can swap its content group for an
 * inset-aware wrapper. On API 30 and above, the constructor clears the sides on which the window
 * fits insets. Each setContentView override calls the superclass first, so the content group
 * exists before wrapContentGroup looks it up and, when needsWrap is set, replaces it.
 */
package app.feed;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.view.WindowManager;

import com.zhiliaoapp.musically.tg.R;

public final class EdgeToEdgeDialog extends BottomSheetBase {
    /**
     * Read only while content is being set, so it must be true before setContentView for the
     * wrapper to be installed.
     */
    public boolean needsWrap;

    public EdgeToEdgeDialog(Context context, int theme) {
        super(context, theme);
        if (getWindow() != null) {
            if (Build.VERSION.SDK_INT >= 30) {
                Window window = getWindow();
                if (window != null) {
                    WindowManager.LayoutParams layoutParams = window.getAttributes();
                    if (layoutParams != null) {
                        // Zero sides means the window itself applies no system bar insets, leaving
                        // them to the views.
                        layoutParams.setFitInsetsSides(0);
                    }
                }
            }
        }
    }

    // Replaces the content group with an inset-aware wrapper that keeps the same id and children
    private final void wrapContentGroup() {
        if (this.needsWrap) {
            ViewGroup group = (ViewGroup) findViewById(R.id.btm);
            if (group == null) {
                return;
            }

            final InsetsRemovingFrameLayout insetsRemovingFrameLayout =
                    new InsetsRemovingFrameLayout(getContext(), (byte) 0);
            // The wrapper takes over the group's layout params and id, so lookups by that id and
            // the parent's layout still work.
            insetsRemovingFrameLayout.setLayoutParams(group.getLayoutParams());
            insetsRemovingFrameLayout.setFitsSystemWindows(true);
            insetsRemovingFrameLayout.removeTopInsets = true;
            insetsRemovingFrameLayout.setId(group.getId());

            ViewParent viewParent = group.getParent();
            if (viewParent instanceof ViewGroup) {
                int childCount = group.getChildCount();
                for (int currentIndex = 0; currentIndex < childCount; currentIndex++) {
                    // Index 0 is read each time because removing a child shifts the rest down;
                    // childCount is captured first for the same reason.
                    View childView = group.getChildAt(0);
                    group.removeView(childView);
                    insetsRemovingFrameLayout.addView(childView);
                }

                // Reinserting at the old index keeps the sibling order; if the parent is not a
                // ViewGroup, nothing is replaced.
                int groupIndex = ((ViewGroup) viewParent).indexOfChild(group);
                ((ViewGroup) viewParent).removeView(group);
                ViewGroup viewGroup = (ViewGroup) viewParent;
                viewGroup.addView(insetsRemovingFrameLayout, groupIndex);
            }
        }
    }

    @Override
    public final void setContentView(int layoutResId) {
        super.setContentView(layoutResId);
        wrapContentGroup();
    }

    @Override
    public final void setContentView(View view) {
        super.setContentView(view);
        wrapContentGroup();
    }

    @Override
    public final void setContentView(View view, ViewGroup.LayoutParams layoutParams) {
        super.setContentView(view, layoutParams);
        wrapContentGroup();
    }
}
