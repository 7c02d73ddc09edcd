package app.feed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;

import java.lang.ref.WeakReference;

/**
 * Per-activity visibility state of the creation pages: whether the host is visible, and whether
 * the current creation fragment is hidden (paused) or destroyed. The host is held weakly.
 */
public final class FragmentVisibilityController extends ViewModel implements HostVisibilityListener {
    public boolean visible;
    public boolean hidden;
    public boolean destroyed;
    public WeakReference<FragmentActivity> hostRef;

    /** Creation pages all extend CreationFragment. */
    public static boolean isCreationToolsFragment(Fragment fragment) {
        return fragment instanceof CreationFragment;
    }

    /** Handed out as the activity's HostVisibilityListener by HostVisibilityProvider. */
    @Override
    public boolean isVisible() {
        return visible;
    }

    @Override
    public void show() {
        visible = true;
    }

    @Override
    public void dismiss() {
        visible = false;
    }
}
