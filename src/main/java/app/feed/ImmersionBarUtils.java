package app.feed;

import android.app.Activity;

import com.bytedance.tux.system.TuxImmersionBar;

/** The bar styling of an activity's window, as ImmersionBarFactory builds it. */
public final class ImmersionBarUtils {
    private ImmersionBarUtils() {
    }

    public static TuxImmersionBar getImmersionBar(Activity activity) {
        return ImmersionBarFactory.create(activity);
    }
}
