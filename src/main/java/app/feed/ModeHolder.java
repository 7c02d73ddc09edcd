/*
 * Shared main-thread handler, the LiveData carrying the current ProcessMode, and the
 * ProcessModeSwitcher that updates it.
 */
package app.feed;

import android.os.Handler;
import android.os.Looper;


public final class ModeHolder {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public static final AppLiveData<ProcessMode> modeSubject = new AppLiveData<>();
    public static final ProcessModeSwitcher modeListener = new ProcessModeSwitcher();
}
