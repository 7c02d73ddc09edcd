/*
 * View model holding one observable TabInfo value, which starts with no value set.
 */
package app.feed;

import androidx.lifecycle.MutableLiveData;

public final class LiveDataViewModel extends ViewModelBase {
    public final MutableLiveData<TabInfo> liveData = new MutableLiveData<>();
}
