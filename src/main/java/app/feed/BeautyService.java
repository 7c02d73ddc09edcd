package app.feed;

import androidx.fragment.app.Fragment;

/**
 * Beauty feature entry point that supplies the beauty panel fragment.
 */
public interface BeautyService {
    void initBeautyEnv(_01V owner);

    FragmentProvider2<? extends Fragment> provideBeautyPanelFragment();
}
