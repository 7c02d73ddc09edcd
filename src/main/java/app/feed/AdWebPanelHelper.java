/*
 * Locates the ad web panel inside an activity and shows it for a set of AdWebParams.
 * getPanelContainer inflates the container from a view stub on first use and otherwise finds the
 * already inflated view by its id. findWebPanel looks up the panel view by id inside that
 * container. showPanel first runs any runnable stored in AdStayTracker.pendingRunnables under the
 * params' logExtra. If a panel exists and is not showing, it then makes the container visible,
 * copies fullScreen and position onto the panel and queues an AdWebPanelTask.
 */
package app.feed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;

import com.zhiliaoapp.musically.tg.R;

import java.lang.ref.Reference;
import java.util.Objects;

/**
 * 广告 Web 面板的查找与显示
 */
public final class AdWebPanelHelper {

    /**
     * 获取 Ad Web panel container to draw [AdWebPanelView]
     *
     * @param activity Current activity
     *
     * @return whole web panel container
     */
    public static FrameLayout getPanelContainer(Activity activity) {
        // A non-null stub means the container has not been inflated yet. ViewStub.inflate takes
        // the stub out of the hierarchy, so later calls get null here and find the container by
        // its own id.
        ViewStub viewStub = activity.findViewById(R.id.bla);
        View viewStubView;
        if (viewStub == null) {
            viewStubView = activity.findViewById(R.id.bl_);
        } else {
            viewStub.setLayoutResource(R.layout.a4f);
            viewStubView = viewStub.inflate();
            Objects.requireNonNull(viewStubView, "");
        }
        // The cast throws ClassCastException if the view is not a FrameLayout; a null view is
        // returned as null.
        return (FrameLayout) viewStubView;
    }

    /**
     * Find ad web panel view at the specify activity.
     *
     * @param activity Current activity
     *
     * @return ad web panel(nullable)
     */
    public static AdWebPanelView findWebPanel(Activity activity) {
        ViewGroup panelContainer = getPanelContainer(activity);
        View panelView = panelContainer == null ? null : panelContainer.findViewById(R.id.bl7);
        return panelView instanceof AdWebPanelView ? (AdWebPanelView) panelView : null;
    }

    /**
     * Show ad web panel.
     *
     * @param parameters ad web params
     */
    public final boolean showPanel(AdWebParams parameters) {
        if (parameters == null) {
            return false;
        }
        // The panel can only be shown over an Activity, so any other context, or null, returns
        // false.
        Activity activity = (Activity) (Context)(parameters.context instanceof Activity ? parameters.context : null);
        if (activity == null) {
            return false;
        }
        String key = parameters.logExtra;
        if (key != null) {
            // The entry's referent may already be cleared, so the runnable is run only while it is
            // still reachable.
            Reference reference = AdStayTracker.pendingRunnables.get(key);
            if (reference != null) {
                Runnable runnable = (Runnable) reference.get();
                if (runnable != null) {
                    runnable.run();
                }
            }
        }
        AdWebPanelView panelView = findWebPanel(activity);
        // A panel that is already showing is left as it is, and the method returns false.
        if (panelView != null && !panelView.isShowing()) {
            ViewGroup panelContainer = getPanelContainer(activity);
            if (panelContainer != null) {
                panelContainer.setVisibility(View.VISIBLE);
            }
            boolean showFullState = parameters.fullScreen;
            panelView.fullScreen = showFullState;
            panelView.getState().position = parameters.position;
            panelView.runTask(new AdWebPanelTask(panelView, parameters, 12));
            return true;
        }
        return false;
    }
}
