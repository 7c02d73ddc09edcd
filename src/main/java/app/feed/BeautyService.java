/*
 * Contract for setting up the beauty environment on a lifecycle owner and supplying the beauty
 * panel fragment class.
 */
package app.feed;

import androidx.lifecycle.LifecycleOwner;

import androidx.fragment.app.Fragment;

public interface BeautyService {
    void initBeautyEnv(LifecycleOwner owner);

    TypedClassRef<? extends Fragment> provideBeautyPanelFragment();
}
