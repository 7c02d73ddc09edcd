package app.feed;

import java.lang.ref.WeakReference;

public final class HostVisibilityProvider {
    /**
     * The weak host reference keeps the controller from holding the activity alive.
     */
    public static HostVisibilityListener get(HostActivity activity) {
        FragmentVisibilityController controller = ModelProviderFactory.of(activity, null).get(FragmentVisibilityController.class);
        controller.hostRef = new WeakReference<>(activity);
        return controller;
    }
}
