package app.feed;

import android.os.Handler;
import android.os.Looper;

import X._0Bn;

public final class ModeHolder {
    /**
     * Bound to the main looper, so anything posted runs on the main thread.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public static final _0Bn<ProcessMode> modeSubject = new _0Bn<>();
    public static final ProcessModeSwitcher modeListener = new ProcessModeSwitcher();
}
