package app.feed;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.Fragment;

import X._01V;
import X._0D8;

public final class ViewModelHelper {

    /**
     * Accepts only a Fragment or a FragmentActivity owner. Any other type raises
     * IllegalAccessException, which is rethrown unchecked.
     */
    public static final ActivityEventViewModel getViewModel(_01V owner) {
        try {
            if (owner instanceof Fragment) {
                return _0D8.L((Fragment) owner, null).L(ActivityEventViewModel.class);
            }
            if (owner instanceof FragmentActivity) {
                return _0D8.L((FragmentActivity) owner, null).L(ActivityEventViewModel.class);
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
