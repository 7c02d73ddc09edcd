package app.feed;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

public final class ModeHolder {
    /**
     * Bound to the main looper, so anything posted runs on the main thread.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public static final MutableLiveData<ProcessMode> modeSubject = new MutableLiveData<>();
    public static final ProcessModeSwitcher modeListener = new ProcessModeSwitcher();
}
