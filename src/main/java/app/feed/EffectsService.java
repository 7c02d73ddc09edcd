/*
 * Contract for the effects panel. It shows the panel, supplies its fragment class, and reads,
 * resets or restores the selected effects, with each call scoped to a lifecycle owner.
 */
package app.feed;

import androidx.lifecycle.LifecycleOwner;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.creativetool.effects.EffectsItem;

public interface EffectsService {
    void show(LifecycleOwner owner);

    TypedClassRef<? extends Fragment> provideEffectsFragment();

    EffectsItem getSelectedEffects(LifecycleOwner owner);

    void resetEffects(LifecycleOwner owner);

    void restoreEffects(LifecycleOwner owner, EffectsItem item);
}
