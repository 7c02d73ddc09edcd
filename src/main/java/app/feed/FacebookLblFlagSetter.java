/*
 * Flag listener that sets static o.LBL on true and ignores false.
 */
package app.feed;

import com.facebook.o;

public final class FacebookLblFlagSetter implements FlagListener {
    @Override
    public final void onFlagChanged(boolean enabled) {
        if(enabled) {
            o.LBL = true;
        }
    }
}
