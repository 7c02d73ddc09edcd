package app.feed;

import androidx.fragment.app.FragmentActivity;
import android.app.Activity;

import com.bytedance.ies.ugc.appcontext.ActivityStack;

public final class PanelManager {
    public static final LazyValue3 instanceLazy = LazyFactory.lazy(LazyMode.SYNCHRONIZED, StringTable.getString(713));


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
        // A no-op when there is no host.
        PanelController root = getPanelController();

        if (root != null)
            root.show(type);

    }

    /**
     * Calls dismiss on the registry of the given host, not of the current one.
     */
    public static void showPanelIn(DialogType dialogType, FragmentActivity host) {
        PanelSubscriberRegistry subscriberRegistry =
                ViewModelLookup.of(host, null).get(PanelSubscriberRegistry.class);
        subscriberRegistry.dismiss(dialogType);
    }

    public static PanelController getPanelController() {

        FragmentActivity host = getCurrentHost();

        if (host == null) {
            return null;
        }

        // The registry fetched for the host serves as its PanelController.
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
        // Reports false when no host is available.
        return false;
    }

}
