package app.feed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.ss.android.ugc.aweme.creativetool.clips.model.ClipVideoResult;

/**
 * Shared view model through which the clip editor hands its finished clip to the pages around it.
 */
public final class ClipResultViewModel extends ViewModelBase {
    public final MutableLiveData<ClipVideoResult> resultData = new MutableLiveData<>();
    public final LiveData<ClipVideoResult> result = this.resultData;

    public final void publishResult(ClipVideoResult clipVideoResult) {
        LiveDataUtils.dispatchOnMainThread(resultData, clipVideoResult);
    }
}
