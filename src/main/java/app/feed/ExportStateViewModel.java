/*
 * Holds two observable streams, a music selection result and a refresh signal that carries no
 * data. Each mutable holder is also exposed through a read-only LiveData field that refers to the
 * same object.
 */
package app.feed;

import androidx.lifecycle.LiveData;

import kotlin.Unit;

public final class ExportStateViewModel extends BasePresenter {
    public final MutableLiveValue<MusicSelection> resultData;
    public final LiveData<MusicSelection> result;
    public final MutableLiveValue<Unit> refreshData;
    public final LiveData<Unit> refresh;

    public ExportStateViewModel() {
        MutableLiveValue mutableLiveData = new MutableLiveValue();
        this.resultData = mutableLiveData;
        this.result = mutableLiveData;
        mutableLiveData = new MutableLiveValue();
        this.refreshData = mutableLiveData;
        this.refresh = mutableLiveData;
    }
}
