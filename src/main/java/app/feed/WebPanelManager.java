/*
 * Finds, shows, attaches and removes the ad web panel view inside an activity. Each operation goes
 * through getOrCreateContainer, which tries two view stubs in turn, inflating the first one
 * present. As a last resort it reuses or inflates a container under the content view. findWebPanel
 * then looks up the panel by id in that container. showWebPanel may first run a runnable from
 * AdWebViewTracker.runnableByAid, then shows the container and queues an AdWebPanelTask. attach
 * creates or updates the panel; dismiss closes it, and detach also resets and removes it.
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
 * 广告 WebView 面板的显示与隐藏管理
 */
public final class WebPanelManager {

    /**
     * 尝试显示广告 Web 面板
     *
     * @param params 广告 Web 面板参数
     * @return 是否启用了 Web 面板显示
     */
    public static boolean showWebPanel(AdWebParams params, boolean autoExpand) {
        if (params == null) {
            return false;
        }
        // A null or non-Activity context returns false.
        Activity activity = (Activity) (Context)(params.context instanceof Activity ? params.context : null);
        if (activity == null) {
            return false;
        }

        // The runnable is looked up by the params' logExtra and runs only when autoExpand is set
        // and its reference has not been cleared.
        if (autoExpand && params.logExtra != null) {
            Reference reference = AdWebViewTracker.runnableByAid.get(params.logExtra);
            if (reference != null) {
                Runnable runnable = (Runnable) reference.get();
                if (runnable != null) {
                    runnable.run();
                }
            }
        }

        // The panel's showing state is not checked here, so a panel that is already showing gets a
        // new task and the method returns true.
        AdWebPanelView webPanelView = findWebPanel(activity);
        if (webPanelView != null) {
            View container = getOrCreateContainer(activity);
            if (container != null) {
                container.setVisibility(View.VISIBLE);
            }
            webPanelView.getState().position = params.position;
            webPanelView.runTask(new AdWebPanelTask(webPanelView, params, 11));
            return true;
        }
        return false;
    }

    /**
     * 获取或创建广告 Web 面板容器
     *
     * @param activity Activity
     * @return WebPanel 容器
     */
    public static FrameLayout getOrCreateContainer(Activity activity) {
        // The first stub is inflated on the first call; after that the stub is gone and its
        // inflated view is found by id.
        ViewStub vs = (ViewStub) activity.findViewById(R.id.bkq);
        View inflatedView;
        if (vs == null) {
            inflatedView = activity.findViewById(R.id.bkp);
        } else {
            vs.setLayoutResource(R.layout.a14);
            inflatedView = vs.inflate();
            Objects.requireNonNull(inflatedView, "");
        }
        FrameLayout frameLayout = (FrameLayout) inflatedView;
        // The second stub, found by a numeric id, is tried only when the first path produced no
        // container.
        if (frameLayout == null) {
            ViewStub vs2 = (ViewStub) activity.findViewById(2131296382);
            if (vs2 == null) {
                inflatedView = activity.findViewById(R.id.bkk);
            } else {
                vs2.setLayoutResource(R.layout.v_);
                inflatedView = vs2.inflate();
                Objects.requireNonNull(inflatedView, "");
            }
            frameLayout = (FrameLayout) inflatedView;
            if (frameLayout == null) {
                // Last resort: reuse a container already present under the content view, otherwise
                // inflate a new one.
                View contentView = activity.findViewById(R.id.cq8);
                if (contentView != null) {
                    FrameLayout existing = (FrameLayout) contentView.findViewById(R.id.bld);
                    if (existing != null) {
                        return existing;
                    }
                }
                inflatedView = View.inflate(activity, R.layout.va, null);
                Objects.requireNonNull(inflatedView, "");
                frameLayout = (FrameLayout) inflatedView;
                ViewGroup contentView2 = (ViewGroup) activity.findViewById(R.id.cq8);
                if (contentView2 != null) {
                    // If the content view is missing, the new container is returned without being
                    // added anywhere.
                    contentView2.addView(frameLayout);
                }
            }
        }
        return frameLayout;
    }

    /**
     * 查找已打开的 Web 面板 View
     *
     * @param activity Activity
     * @return Web 面板 View
     */
    public static AdWebPanelView findWebPanel(Activity activity) {
        View container = getOrCreateContainer(activity);
        View panelView = container != null ? container.findViewById(R.id.bl7) : null;
        return panelView instanceof AdWebPanelView ? (AdWebPanelView) panelView : null;
    }

    /**
     * 将 Web 面板关联到 Activity
     *
     * @param activity Activity
     */
    public final AdWebPanelView attach(Activity activity, AdWebPage adWebPage, AdWebPanelCallback panelCallback, AdWebErrorCallback errorCallback, AdWebPageCallback pageCallback) {
        // An existing panel is reused, with its page and callbacks replaced instead of adding a
        // second panel view.
        AdWebPanelView existingPanel = findWebPanel(activity);
        if (existingPanel == null) {
            AdWebPanelView webPanelView = new AdWebPanelView(activity, (byte) 0);
            // This id is what findWebPanel searches for on later calls.
            webPanelView.setId(R.id.bl7);
            webPanelView.page = adWebPage;
            webPanelView.panelCallback = panelCallback;
            webPanelView.errorCallback = errorCallback;
            webPanelView.pageCallback = pageCallback;
            ViewGroup container = getOrCreateContainer(activity);
            if (container != null) {
                container.addView(webPanelView);
            }
            return webPanelView;
        } else {
            existingPanel.page = adWebPage;
            existingPanel.panelCallback = panelCallback;
            existingPanel.errorCallback = errorCallback;
            existingPanel.pageCallback = pageCallback;
            return existingPanel;
        }
    }

    /** Closes the activity's panel when it is showing; returns whether it did. */
    public final boolean dismiss(Activity activity) {
        AdWebPanelView webPanelView = findWebPanel(activity);
        // With no panel, or one that is not showing, this returns false and does nothing.
        if (webPanelView != null && webPanelView.isShowing()) {
            webPanelView.dismiss();
            return true;
        }
        return false;
    }

    /**
     * 将 Web 面板从 Activity 移除
     *
     * @param activity Activity
     * @return 是否移除成功
     */
    public final boolean detach(Activity activity) {
        AdWebPanelView webPanelView = findWebPanel(activity);
        if (webPanelView != null) {
            // The panel is dismissed and reset before it is removed from the container; when no
            // panel is found the method returns false.
            webPanelView.dismiss();
            webPanelView.reset();
            ViewGroup container = getOrCreateContainer(activity);
            if (container != null) {
                container.removeView(webPanelView);
            }
            return true;
        } else {
            return false;
        }
    }

    /** Takes down the panel attached for the owner, when the owner is an activity. */
    public final boolean unregister(androidx.lifecycle.LifecycleOwner owner) {
        // An owner that is not an Activity returns false and leaves every panel untouched.
        return owner instanceof Activity && detach((Activity) owner);
    }
}
