package app.feed;

import androidx.lifecycle.MediatorLiveData;

/**
 * A view model's event stream: live data that can be set and posted, and can also follow other
 * live data sources (addSource).
 */
public class MutableEventLiveData<T> extends MediatorLiveData<T> {
}
