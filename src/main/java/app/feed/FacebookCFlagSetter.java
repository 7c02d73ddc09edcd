/*
 * Flag listener that sets static o.LC on true and ignores false.
 */
package app.feed;

import com.facebook.o;

public final class FacebookCFlagSetter implements FlagListener {
    @Override
    public final void onFlagChanged(boolean enabled) {
        if(enabled) {
            o.LC = true;
        }
    }
}
