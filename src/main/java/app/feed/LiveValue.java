package app.feed;

import androidx.lifecycle.MutableLiveData;

/**
 * A value that observers watch; set on the main thread with setValue, from others with postValue.
 */
public class LiveValue<T> extends MutableLiveData<T> {
}
