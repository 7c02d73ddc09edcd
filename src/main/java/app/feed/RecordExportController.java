package app.feed;

import androidx.lifecycle.MutableLiveData;

/** Ends the record page's export: finish tells the page's observers that the result has been handed over. */
public final class RecordExportController extends ViewModelBase {
    public final MutableLiveData<Boolean> finished = new MutableLiveData<>();

    public void finish() {
        finished.postValue(true);
    }
}
