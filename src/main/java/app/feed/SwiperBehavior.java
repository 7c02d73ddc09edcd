/*
 * Behavior that returns a new XSwiperUI per createUI call and passes false, true to Behavior.
 */
package app.feed;

import com.lynx.tasm.behavior.ui.LynxUI;
import com.lynx.tasm.behavior.ui.swiper.XSwiperUI;

public final class SwiperBehavior extends Behavior {
    public SwiperBehavior(String str) {
        super(str, false, true);
    }

    @Override
    public final LynxUI<?> createUI(HostContext hostContext) {
        return new XSwiperUI(hostContext);
    }
}
