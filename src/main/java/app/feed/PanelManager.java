/*
 * Tracks preload flags and weakly held open panels. It routes show, dismiss and query calls for
 * dialog types to the PanelSubscriberRegistry of the current host activity. The host is whichever
 * FragmentActivity is found first: the tracked current activity, then the top of ActivityStack.
 * Each static call looks up the host afresh, so calls made while no FragmentActivity is available
 * do nothing or return false.
 */
package app.feed;

import androidx.fragment.app.FragmentActivity;
import android.app.Activity;

import com.bytedance.ies.ugc.appcontext.ActivityStack;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public final class PanelManager {
    public static final LazyFactoryValue instanceLazy = LazyFactory.lazy(LazyMode.SYNCHRONIZED, StringTable.getString(713));

    /** Whether each panel schema has been preloaded, keyed by schema. */
    private final Map<String, Boolean> preloadState = new HashMap<>();

    /** The open panels, keyed by their session id. */
    private final Map<String, WeakReference<Panel>> panels = new LinkedHashMap<>();

    public static Map<String, Boolean> getPreloadState(PanelManager manager) {
        return manager.preloadState;
    }

    /**
     * Returns the live map rather than a copy, so changes made by callers affect the manager.
     */
    public Map<String, WeakReference<Panel>> getPanels() {
        return panels;
    }

    /** Drops the panels that have been collected since they were tracked. */
    public static void clearPanels() {
        // Works on the shared manager, not on any given instance, and removes entries through the
        // values view.
        PanelManagerHolder.getManager().panels.values().removeIf(ref -> ref.get() == null);
    }


    /**
     * Prefers the tracked current activity and falls back to the top of ActivityStack. Returns
     * null when neither is a FragmentActivity.
     */
    public static FragmentActivity getCurrentHost() {

        Activity current = ActivityTracker.instance.getCurrentActivity();

        FragmentActivity host = current instanceof FragmentActivity ? (FragmentActivity) current : null;
        if (host == null) {
            Activity topActive = ActivityStack.getTopActivity();

            host = topActive instanceof FragmentActivity ? (FragmentActivity) topActive : null;
        }
        return host;
    }

    public static void showPanel(DialogType type) {
        PanelController root = getPanelController();

        if (root != null)
            root.show(type);

    }

    public static void showPanelIn(DialogType dialogType, FragmentActivity host) {
        PanelSubscriberRegistry subscriberRegistry =
                ViewModelLookup.of(host, null).get(PanelSubscriberRegistry.class);
        // Dismisses the type on the registry of the given host, not on that of the current host.
        subscriberRegistry.dismiss(dialogType);
    }

    public static PanelController getPanelController() {

        FragmentActivity host = getCurrentHost();

        if (host == null) {
            return null;
        }

        // The registry is returned as the PanelController, so PanelSubscriberRegistry implements
        // that interface.
        return ViewModelLookup.of(host, null)
                .get(PanelSubscriberRegistry.class);


    }

    public static void dismissPanel(DialogType dialogType) {
        PanelController root = getPanelController();

        if (root != null) {
            root.dismiss(dialogType);
        }
    }


    public static boolean isPanelShowing(DialogType dialogType) {
        PanelController root = getPanelController();

        if (root != null) {
            return root.isShowing(dialogType);
        }
        // With no host, nothing is reported as showing.
        return false;
    }

}
