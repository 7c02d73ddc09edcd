package app.feed;

import androidx.lifecycle.MutableLiveData;

/** The live value a subscribe store keeps for one processor class. */
public class StoreLiveData<T> extends MutableLiveData<T> {
}
