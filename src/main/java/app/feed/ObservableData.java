package app.feed;

import androidx.lifecycle.MutableLiveData;

/**
 * Live data that its owner sets (value, or postValue from another thread) and others observe.
 */
public class ObservableData<T> extends MutableLiveData<T> {
}
