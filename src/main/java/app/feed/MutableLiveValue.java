package app.feed;

import androidx.lifecycle.MutableLiveData;

/**
 * A view model's state value that pages observe and set.
 */
public class MutableLiveValue<T> extends MutableLiveData<T> {
}
