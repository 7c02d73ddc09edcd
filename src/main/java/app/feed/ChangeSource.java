package app.feed;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

/**
 * The install steps of an edit session, for listeners: each gets every EditState the session
 * posts from the time it is added.
 */
public final class ChangeSource {
    public final LiveData<EditState> liveData;

    public ChangeSource(LiveData<EditState> liveData) {
        this.liveData = liveData;
    }

    /** Listens until removed, whatever the lifecycle. */
    public final void addChangeListener(Observer listener) {
        this.liveData.observeForever(listener);
    }

    public final void observe(Observer listener) {
        this.liveData.observeForever(listener);
    }

    /** Listens while the owner is started, as LiveData.observe. */
    public final void L(LifecycleOwner owner, Observer listener) {
        this.liveData.observe(owner, listener);
    }
}
