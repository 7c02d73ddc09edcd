/*
 * Holds description state for an Aweme as LiveData for the text and its visibility. Construction
 * binds a CommentMentionHighlighter to this model and posts a runnable to the main thread.
 * loadDescription submits a callable with this model and the Aweme to TaskExecutor. Clearing runs
 * the base cleanup and then refresh, which posts another runnable.
 */
package app.feed;

import Y.ACallableS2S0200000_1;
import Y.ARunnableS2S0100000_1;

import android.os.Handler;
import android.os.Looper;
import android.text.Spanned;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import androidx.lifecycle.MutableLiveData;

public final class AwemeViewModel extends ViewModelBase {
    public Aweme aweme;
    public final MutableLiveData<Spanned> descriptionText = new MutableLiveData<Spanned>();
    public final MutableLiveData<Boolean> descriptionVisible = new MutableLiveData<Boolean>();
    public String cachedText;

    public final CommentMentionHighlighter descriptionLoader;

    {
        descriptionLoader = new CommentMentionHighlighter(this);

        Looper looper = Looper.getMainLooper();
        // Handler.post only enqueues the runnable, so it runs after construction has finished,
        // even when the model is built on the main thread.
        new Handler(looper).post(new ARunnableS2S0100000_1(this, 233));
    }

    public AwemeViewModel() {
    }

    public final void refresh() {
        Looper looper = Looper.getMainLooper();

        new Handler(looper).post(new ARunnableS2S0100000_1(this, 234));
    }

    public final void loadDescription(Aweme aweme) {
        ACallableS2S0200000_1 callable = new ACallableS2S0200000_1(this, aweme, 39);
        {
            TaskExecutor.execute(callable);
        }
    }

    /** The view that made this view model itself (outside any store) clears it when it goes away. */
    public final void release() {
        onCleared();
    }

    @Override
    public final void onCleared() {
        super.onCleared();
        refresh();
    }
}
