/*
 * Shows a progress overlay on type-one bottom tabs through onTabEvent. Event 1 shows the container
 * and activates the tab, event 2 hides it and deactivates the tab, and event 3 sets the bar's
 * progress. The container is inflated from R.layout.a16 on first use and starts hidden with
 * progress 0; it and its R.id.bue bar are held by weak references. reset removes the container
 * from its parent and drops both references, and visible is what isAvailable reports.
 */
package app.feed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ProgressBar;

import com.zhiliaoapp.musically.tg.R;

import java.lang.ref.WeakReference;

public final class ProgressIndicatorHelper implements TabCallback {
    public WeakReference<View> containerRef;
    public WeakReference<ProgressBar> progressBarRef;
    public boolean visible;

    @Override
    public final void onTabEvent(BaseBottomTabItem tabView, int eventType, Object extraData) {
        ProgressBar bar;
        View container;
        BottomTabConfig item = tabView.data;
        if (item != null) {
            if (!TabItemUtils.isTypeOne(item)) return;
            WeakReference<View> ref = containerRef;
            View v = ref != null ? ref.get() : null;
            if (v == null) {
                LayoutInflater inflater = LayoutInflater.from(tabView.getContext());
                // Inflated with the tab as root but not attached, so the tab's layout params
                // apply. It is then added explicitly below.
                container = inflater.inflate(R.layout.a16, tabView, false);
                container.setVisibility(View.GONE);
                containerRef = new WeakReference<>(container);

                ProgressBar progressBar = container.findViewById(R.id.bue);
                if (progressBar != null) {
                    progressBar.setProgress(0);
                } else {
                    progressBar = null;
                }
                // If the layout has no such bar, the reference holds null and every later event is
                // ignored.
                progressBarRef = new WeakReference<>(progressBar);
                tabView.addView(container);
            }
            WeakReference<View> ref2 = containerRef;
            if (ref2 != null && (container = ref2.get()) != null) {
                WeakReference<ProgressBar> barRef = progressBarRef;
                bar = barRef != null ? (ProgressBar) barRef.get() : null;
                if (bar != null) {
                    switch (eventType) {
                        case 1:
                            if (visible) break;
                            visible = true;
                            container.setVisibility(View.VISIBLE);
                            tabView.activate();
                            break;
                        case 2:
                            if (!visible) break;
                            visible = false;
                            container.setVisibility(View.GONE);
                            tabView.deactivate();
                            break;
                        case 3:
                            if (!visible) break;
                            // Only an Integer extraData is applied; for example, 40 sets progress
                            // to 40. Any other value, or a hidden container, leaves the bar
                            // unchanged.
                            Integer progress = extraData instanceof Integer ? (Integer) extraData : null;
                            if (progress == null) break;
                            bar.setProgress(progress);
                            break;
                    }
                }
            }
        }
    }

    @Override
    public final boolean isAvailable() {
        return this.visible;
    }

    @Override
    public final void reset() {
        visible = false;
        WeakReference<View> ref = containerRef;
        if (ref != null) {
            View container = ref.get();
            if (container != null) {
                ViewParent parent = container.getParent();
                ViewGroup parentGroup = parent instanceof ViewGroup ? (ViewGroup) parent : null;
                if (parentGroup != null) {
                    parentGroup.removeView(container);
                }
                // Clearing both refs makes the next onTabEvent inflate and add a fresh container.
                containerRef = null;
                progressBarRef = null;
            }
        }
    }
}
