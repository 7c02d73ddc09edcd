/*
 * Holds one boolean flag and exposes it as read-only LiveData. setFlag uses postValue, so it can
 * be called from any thread and observers are updated on the main thread.
 */
package app.feed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

public final class FlagViewModel extends ViewModelBase {
    public MutableLiveData<Boolean> mutableFlag = new MutableLiveData();

    public final LiveData<Boolean> flag;

    public FlagViewModel() {
        flag = mutableFlag;
    }

    public final void setFlag(boolean value) {
        mutableFlag.postValue(value);
    }
}
