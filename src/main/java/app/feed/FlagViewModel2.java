/*
 * Holds one Boolean LiveData flag, which starts with no value.
 */
package app.feed;

import androidx.lifecycle.MutableLiveData;

public final class FlagViewModel2 extends ViewModelBase {
    public final MutableLiveData<Boolean> flag = new MutableLiveData<>();
}
