/*
 * The handler type is read from ConfigValue2 on each call. handleTouch returns false for every
 * touch, long press or not.
 */
package app.feed;

import android.view.View;

import com.ss.android.ugc.aweme.feed.model.Aweme;

/**
 * No-op handler - does nothing for click.
 */
public final class NoOpClickHandler implements AwemeViewHandler {
    @Override
    public final int getType() {
        return ConfigValue2.getValue();
    }

    @Override
    public final boolean handleTouch(boolean isLongPress, View view, Aweme aweme) {
        return false;
    }
}
