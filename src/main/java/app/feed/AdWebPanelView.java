package app.feed;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.zhiliaoapp.musically.tg.R;

/**
 * The ad's landing-page panel over the feed, one per activity (id bl7 in the panel container).
 * It holds the page to show and the callbacks of its owner; the show tasks read its state.
 */
public class AdWebPanelView extends FrameLayout {
    /** Where the panel opens; set before a show task is queued. */
    public static final class PanelState {
        public int position;
    }

    public final PanelState state = new PanelState();

    /** The page load the panel tracks: what was recorded when the load started, null before. */
    public static final class LoadInfo {
        public Object startEvent;
    }

    public final LoadInfo loadInfo = new LoadInfo();
    public AdWebPage page;
    public AdWebPanelCallback panelCallback;
    public AdWebErrorCallback errorCallback;
    public AdWebPageCallback pageCallback;
    /** Whether the next show opens the panel full screen. */
    public boolean fullScreen;
    public boolean showing;
    /** Set when the sheet collapses or hides, so the next expand loads the page again. */
    public boolean needsReload;
    public AdWebParams webParams;
    public AbstractActivityListener activityListener;

    public AdWebPanelView(Context context, byte marker) {
        super(context);
    }

    public final View findView(int id) {
        return findViewById(id);
    }

    /** Whether the panel holds the bottom-sheet layout (id cgw). */
    public final boolean isSheetStyle() {
        return findViewById(R.id.cgw) != null;
    }

    /** Plain stand-in for the ad SDK's landing-type check: see AdTypeChecker. */
    public final AdTypeChecker getAdTypeChecker() {
        return AdTypeChecker.INSTANCE;
    }

    /**
     * Plain stand-in for loading the ad's landing page: no ad web container is part of this build,
     * so the panel shows no page.
     */
    public final void loadUrl(String url) {
    }

    /** Plain stand-in: with no ad web container there is no page state to reset. */
    public final void resetWebState() {
    }

    /** Plain stand-in: copying the ad page's link is not offered without the ad web container. */
    public final boolean isCopyLinkEnabled() {
        return false;
    }

    /** Closes the panel. What the flag selects is unknown; this panel closes the same way either way. */
    public final void close(boolean flag) {
        dismiss();
    }

    public final LoadInfo getLoadInfo() {
        return loadInfo;
    }

    public final PanelState getState() {
        return state;
    }

    /** Queues a task on the panel's thread, after the state set by the caller. */
    public final void runTask(Runnable task) {
        post(task);
    }

    public final boolean isShowing() {
        return showing;
    }

    public final boolean isPanelShowing() {
        return showing;
    }

    /** Shown and not hidden by setPanelVisible. */
    public final boolean isPanelShown() {
        return showing && getVisibility() == VISIBLE;
    }

    public final void setPanelVisible(boolean visible) {
        setVisibility(visible ? VISIBLE : GONE);
    }

    /** The panel's show state; 6 while it is open as a sheet. */
    public static final class StateHolder {
        public int state;
    }

    public final StateHolder stateHolder = new StateHolder();

    /** Runs a show task of the panel. */
    public final void addTask(kotlin.jvm.functions.Function0<?> task) {
        if (task != null) {
            task.invoke();
        }
    }

    /** Hands an ad event to the panel's page; the stand-in panel shows no page, so none hears it. */
    public void handleEvent(AdEventTypeHolder event) {
    }

    /** The animation flag is not used: the panel closes at once. */
    public final void dismiss(boolean animated) {
        dismiss();
    }

    /** Closes a shown panel and tells its owner, with the position it was open at. */
    public final void dismiss() {
        if (!showing) {
            return;
        }
        showing = false;
        setVisibility(GONE);
        if (panelCallback != null) {
            panelCallback.onDismissed(state.position, Boolean.FALSE);
        }
    }

    /** Back to the state of a new panel: no page, not shown, default position. */
    public final void reset() {
        showing = false;
        fullScreen = false;
        page = null;
        state.position = 0;
    }

    public final void clearCallbacks() {
        panelCallback = null;
        errorCallback = null;
        pageCallback = null;
    }

    /** Drops the page and its views; the panel is about to leave its container. */
    public final void release() {
        reset();
        removeAllViews();
    }
}
