package app.feed;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;

/**
 * A lazy initializer of a fragment: l0 is the fragment and index picks the value it hands back.
 * 54 is the SetUsernameFragment's view model, scoped to that fragment.
 */
public final class FragmentSupplier implements Function0<Object> {
    public final Object l0;
    public final int index;

    public FragmentSupplier(Object l0, int index) {
        this.l0 = l0;
        this.index = index;
    }

    @Override
    public Object invoke() {
        switch (index) {
            case 54:
                return new ViewModelProvider((Fragment) l0).get(SetUsernameFragmentViewModel.class);
            default:
                throw new IllegalArgumentException("no body for index " + index);
        }
    }
}
