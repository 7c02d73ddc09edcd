/*
 * Gets the FragmentVisibilityController that ViewModelProvider returns for the activity, points
 * its host reference at that activity and returns it as a HostVisibilityListener.
 */
package app.feed;

import androidx.fragment.app.FragmentActivity;
import java.lang.ref.WeakReference;

public final class HostVisibilityProvider {
    public static HostVisibilityListener get(FragmentActivity activity) {
        FragmentVisibilityController controller = ViewModelProvider.of(activity, null).get(FragmentVisibilityController.class);
        // Each call overwrites the reference with the latest activity, held only weakly.
        controller.hostRef = new WeakReference<>(activity);
        return controller;
    }
}
