/*
 * Flag listener that sets static o.LCC on true and ignores false.
 */
package app.feed;

import com.facebook.o;

public final class FacebookCcFlagSetter implements FlagListener {
    @Override
    public final void onFlagChanged(boolean enabled) {
        if (enabled) {
            o.LCC = true;
        }
    }
}
