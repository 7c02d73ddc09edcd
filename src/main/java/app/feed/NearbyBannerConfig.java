/*
 * Immutable settings for a nearby banner: optional title, message and icon resources, a callback
 * that runs with an Activity, and a cancelable flag.
 */
package app.feed;

import android.app.Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public abstract class NearbyBannerConfig {
    public final boolean cancelable;
    public final Integer iconRes;
    public final Integer messageRes;
    public final Function1<Activity, Unit> onShow;
    public final Integer titleRes;

    /**
     * Each set mask bit replaces its argument with a default: bit 1 sets title, bit 2 sets message
     * and bit 4 sets icon to null, bit 8 sets onShow to a cached lambda, and bit 16 sets
     * cancelable to false. For example, mask 12 (8|4) drops the icon and replaces onShow, keeping
     * the other three arguments.
     */
    public NearbyBannerConfig(Integer titleRes, Integer messageRes, Integer iconRes, Function1 onShow,
            boolean cancelable, int mask) {
        if ((mask & 8) != 0) {
            onShow = LambdaHandler.getCached(172);
        }
        if ((mask & 1) != 0) {
            titleRes = null;
        }
        if ((mask & 2) != 0) {
            messageRes = null;
        }
        if ((mask & 4) != 0) {
            iconRes = null;
        }
        if ((mask & 16) != 0) {
            cancelable = false;
        }
        this.titleRes = titleRes;
        this.messageRes = messageRes;
        this.iconRes = iconRes;
        this.onShow = onShow;
        this.cancelable = cancelable;
    }

    public NearbyBannerConfig(Integer titleRes, Integer messageRes, Integer iconRes,
            Function1<? super Activity, Unit> onShow, boolean cancelable) {
        this.titleRes = titleRes;
        this.messageRes = messageRes;
        this.iconRes = iconRes;
        // The cast only narrows the generic type; the same function object is stored.
        this.onShow = (Function1<Activity, Unit>) onShow;
        this.cancelable = cancelable;
    }
}
