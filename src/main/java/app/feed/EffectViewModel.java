package app.feed;

import androidx.lifecycle.MutableLiveData;

/**
 * The record page's effect state: the effect applied to the camera, null while none is. The
 * record page makes it with its other page view models (ViewModelLazyFactory 161), and the
 * recorder's start and stop reports send whether one is applied (has_effect). Written with little
 * to go on: nothing in the tree sets an effect yet, so it holds none.
 */
public final class EffectViewModel extends ViewModelBase {
    public final MutableLiveData<Object> effectLiveData = new MutableLiveData<>();
}
