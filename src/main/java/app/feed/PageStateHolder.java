package app.feed;

import androidx.lifecycle.MutableLiveData;

/**
 * A page that can save the file its url points to (a browser page, once write-storage permission is
 * granted: ZeroArgTask kind 0). pageState() holds whether such a save is running.
 */
public interface PageStateHolder {
    State pageState();

    /** flag is true while the page's file is being saved. */
    final class State {
        public final MutableLiveData<Boolean> flag = new MutableLiveData<>(false);
    }
}
