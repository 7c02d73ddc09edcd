package app.feed;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/**
 * Per-activity state of the chat panel: while it is open, pushes, popups and tab switches on that
 * activity hold back. refresh() clears it when the activity is handed a new intent.
 */
public final class ChatPermissions extends ViewModel {
    public boolean panelOpen;

    public static ChatPermissions forActivity(FragmentActivity activity) {
        return new ViewModelProvider(activity).get(ChatPermissions.class);
    }

    public static ChatPermissions of(FragmentActivity activity) {
        return forActivity(activity);
    }

    public static ChatPermissions get(FragmentActivity activity) {
        return forActivity(activity);
    }

    /** True while the chat panel is open on the activity. */
    public boolean check() {
        return panelOpen;
    }

    public boolean isAllowed() {
        return panelOpen;
    }

    public void refresh() {
        panelOpen = false;
    }
}
