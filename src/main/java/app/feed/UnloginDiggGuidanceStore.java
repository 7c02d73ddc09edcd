/*
 * Holds the shared Keva repo for unlogin digg guidance and a Handler bound to the main looper,
 * both created once when the class first loads.
 */
package app.feed;

import android.os.Handler;
import android.os.Looper;

import com.bytedance.keva.Keva;
import com.bytedance.keva.KevaImpl;

public final class UnloginDiggGuidanceStore {
    public static final Keva repo;
    public static final Handler mainHandler;

    static {
        repo = KevaImpl.getRepo("unlogin_digg_guidance", 0);
        Looper looper = Looper.getMainLooper();
        mainHandler = new Handler(looper);
    }
}
