/*
 * Banner state built from three string resources, the first repeated as the third, plus an
 * ExposeCallbackHandler wrapping the given Boolean callback.
 */
package app.feed;

import com.zhiliaoapp.musically.tg.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ConfirmPromptState extends NearbyBannerConfig {
    public ConfirmPromptState(final Function1<? super Boolean, Unit> onAction) {
        super(R.string.dox, R.string.dow, R.string.dox, new ExposeCallbackHandler(onAction, 326), false, 16);
    }
}
