/*
 * Banner state built from three string resources, the first repeated as the third, with a wrapped
 * Boolean callback; chosen when location support is unavailable.
 */
package app.feed;

import com.zhiliaoapp.musically.tg.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RetryPromptState extends NearbyBannerConfig {
    public RetryPromptState(final Function1<? super Boolean, Unit> onAction) {
        super(R.string.dor, R.string.doq, R.string.dor, new ExposeCallbackHandler(onAction, 324), false, 16);
    }
}
