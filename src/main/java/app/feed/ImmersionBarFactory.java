package app.feed;

import X._1E3;

import android.app.Activity;

import com.bytedance.tux.system.TuxImmersionBar;

/** Builds the status and navigation bar styling of an activity's window. */
public final class ImmersionBarFactory {
    private ImmersionBarFactory() {
    }

    /** Nothing changes on screen until the caller applies (init) the bar. */
    public static TuxImmersionBar create(Activity activity) {
        return new TuxImmersionBar(activity, new _1E3(activity), (byte) 0);
    }
}
