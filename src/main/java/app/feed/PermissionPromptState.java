/*
 * Banner state built from three string resources, the first repeated as the third, with a wrapped
 * Boolean callback; chosen when Bluetooth support is unavailable.
 */
package app.feed;

import com.zhiliaoapp.musically.tg.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PermissionPromptState extends NearbyBannerConfig {
    public PermissionPromptState(final Function1<? super Boolean, Unit> onAction) {
        super(R.string.dop, R.string.doo, R.string.dop, new ExposeCallbackHandler(onAction, 322), false, 16);
    }
}
