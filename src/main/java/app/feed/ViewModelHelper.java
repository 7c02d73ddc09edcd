package app.feed;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.Fragment;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;

public final class ViewModelHelper {

    /**
     * Accepts only a Fragment or a FragmentActivity owner. Any other type raises
     * IllegalAccessException, which is rethrown unchecked.
     */
    public static final ActivityEventViewModel getViewModel(LifecycleOwner owner) {
        try {
            if (owner instanceof Fragment) {
                return new ViewModelProvider((Fragment) owner).get(ActivityEventViewModel.class);
            }
            if (owner instanceof FragmentActivity) {
                return new ViewModelProvider((FragmentActivity) owner).get(ActivityEventViewModel.class);
            } else {
                throw new IllegalAccessException("");
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
