/*
 * Holds tag state in tagLiveData, tagName and tagLabel; loadTag wraps this model, the Aweme and
 * the label in a callable and submits it to TaskExecutor with the ThreadPools executor.
 */
package app.feed;

import Y.ACallableS0S1200000_1;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import androidx.lifecycle.MutableLiveData;

public final class AwemeTagViewModel extends ViewModelBase {
    public final MutableLiveData<String> tagLiveData = new MutableLiveData<String>();
    public String tagName;
    public String tagLabel;

    public AwemeTagViewModel() {
    }

    public final void loadTag(Aweme aweme, String label) {
        ACallableS0S1200000_1 callable = new ACallableS0S1200000_1(this, aweme, label, 10);

        {
            TaskExecutor.execute(callable, ThreadPools.get(), null);
        }
    }
}
