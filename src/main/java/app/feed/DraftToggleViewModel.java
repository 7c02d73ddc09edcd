/*
 * ViewModel with a single Boolean LiveData; flag is a read-only view of the same object as
 * mutableFlag.
 */
package app.feed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import androidx.lifecycle.LiveData;

public final class DraftToggleViewModel extends ViewModel {

    public final MutableLiveData<Boolean> mutableFlag = new MutableLiveData<>();
    public final LiveData<Boolean> flag = mutableFlag;
}
