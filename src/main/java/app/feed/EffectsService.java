package app.feed;

import X._01V;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.creativetool.effects.EffectsItem;

/**
 * Each call that takes an owner reads or changes the effects of that owner.
 */
public interface EffectsService {
    void show(_01V owner);

    FragmentProvider2<? extends Fragment> provideEffectsFragment();

    EffectsItem getSelectedEffects(_01V owner);

    void resetEffects(_01V owner);

    void restoreEffects(_01V owner, EffectsItem item);
}
